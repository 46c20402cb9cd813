/*
 * News list titled 热门资讯, whose request adds an empty category to the parameters NewsActivity
 * builds.
 */
package com.example.appshell.activity.home;

import java.util.HashMap;

/**
 * 热门资讯
 */
public class HotNewsActivity extends NewsActivity {

    @Override
    protected String getTitleText() {
        return "热门资讯";
    }

    @Override
    protected HashMap<String, String> getRequestParams() {
        HashMap<String, String> params = super.getRequestParams();
        params.put("category", "");
        return params;
    }
}
