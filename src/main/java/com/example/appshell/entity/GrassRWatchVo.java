/*
 * Wraps one flat TOPICS list of GrassWatchListItemVo items under RESULT, read through
 * getRESULT().getTOPICS().
 */
package com.example.appshell.entity;

import java.util.List;

public class GrassRWatchVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private List<GrassWatchListItemVo> TOPICS;

        public List<GrassWatchListItemVo> getTOPICS() {
            return TOPICS;
        }
    }
}
