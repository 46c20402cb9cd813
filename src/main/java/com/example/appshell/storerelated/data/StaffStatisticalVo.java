/*
 * Holds a nested RESULTBean with three read-only int counts. Callers reach them through
 * getRESULT(), which returns null when no result was set, so check it before reading any count.
 * Each count defaults to 0.
 */
package com.example.appshell.storerelated.data;

public class StaffStatisticalVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private int STOREEVALUATECOUNT;
        private int REPLYCOUNT;
        private int EVALUATEREPLYCOUNT;

        public int getSTOREEVALUATECOUNT() {
            return STOREEVALUATECOUNT;
        }

        public int getREPLYCOUNT() {
            return REPLYCOUNT;
        }

        public int getEVALUATEREPLYCOUNT() {
            return EVALUATEREPLYCOUNT;
        }
    }
}
