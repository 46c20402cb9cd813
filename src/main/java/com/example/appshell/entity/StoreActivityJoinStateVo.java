/*
 * Uses SimpleVo.MESSAGEBean for the message and its own RESULTBean holding one int
 * CUSTOMER_SIGNUP_STATUS, which reads 0 when unset.
 */
package com.example.appshell.entity;

public class StoreActivityJoinStateVo {
    private SimpleVo.MESSAGEBean MESSAGE;
    private RESULTBean RESULT;

    public SimpleVo.MESSAGEBean getMESSAGE() {
        return MESSAGE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private int CUSTOMER_SIGNUP_STATUS;

        public int getCUSTOMER_SIGNUP_STATUS() {
            return CUSTOMER_SIGNUP_STATUS;
        }
    }
}
