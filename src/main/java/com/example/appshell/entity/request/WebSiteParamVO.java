package com.example.appshell.entity.request;

import java.util.Map;

public class WebSiteParamVO {
    private SystemParametersVO SystemParameters;
    private Map<String, Object> data;

    public WebSiteParamVO() {
    }

    public WebSiteParamVO(SystemParametersVO SystemParameters, Map<String, Object> data) {
        this.SystemParameters = SystemParameters;
        this.data = data;
    }

    public class SystemParametersVO {
        private String ApiCode;

        public SystemParametersVO setApiCode(String ApiCode) {
            this.ApiCode = ApiCode;
            return this;
        }
    }
}
