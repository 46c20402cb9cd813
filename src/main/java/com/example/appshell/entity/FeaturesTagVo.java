/*
 * Wraps a RESULT object that holds a LIST of options, each an integer PKID with an OPTION_NAME.
 * Callers walk getRESULT().getLIST(), and either level may be null when absent.
 */
package com.example.appshell.entity;

import java.util.List;

public class FeaturesTagVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private List<LISTBean> LIST;

        public List<LISTBean> getLIST() {
            return LIST;
        }

        public static class LISTBean {
            private int PKID;
            private String OPTION_NAME;

            public int getPKID() {
                return PKID;
            }

            public String getOPTION_NAME() {
                return OPTION_NAME;
            }
        }
    }
}
