/*
 * Wraps a RESULTBean of four doubles, one score and three counts, all 0.0 until set from outside
 * the class.
 */
package com.example.appshell.entity;

public class StoreManagerDetailVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private double STOREEVALUATESCORE;
        /**
         * Counts are doubles, so a caller needing whole numbers converts them, e.g. 3.0 cast to
         * int gives 3.
         */
        private double STOREREPLYCOUNT;
        private double STAFFEVALUATECOUNT;
        private double STAFFREPLYCOUNT;

        public double getSTOREEVALUATESCORE() {
            return STOREEVALUATESCORE;
        }

        public double getSTOREREPLYCOUNT() {
            return STOREREPLYCOUNT;
        }

        public double getSTAFFEVALUATECOUNT() {
            return STAFFEVALUATECOUNT;
        }

        public double getSTAFFREPLYCOUNT() {
            return STAFFREPLYCOUNT;
        }
    }
}
