/*
 * Nests topic lists two levels deep: RESULT holds STAFFS, and each staff entry holds its own
 * TOPICS of GrassWatchListItemVo items. Flattening them means iterating every staff entry.
 */
package com.example.appshell.entity;

import java.util.List;

public class GrassREditVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private List<STAFFSBean> STAFFS;

        public List<STAFFSBean> getSTAFFS() {
            return STAFFS;
        }

        public static class STAFFSBean {
            private List<GrassWatchListItemVo> TOPICS;

            public List<GrassWatchListItemVo> getTOPICS() {
                return TOPICS;
            }
        }
    }
}
