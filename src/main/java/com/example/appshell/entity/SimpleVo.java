/*
 * A MESSAGE and RESULT envelope: MESSAGEBean holds a code and a text, RESULTBean one int STATUS.
 */
package com.example.appshell.entity;

public class SimpleVo {
    private MESSAGEBean MESSAGE;
    private RESULTBean RESULT;

    public MESSAGEBean getMESSAGE() {
        return MESSAGE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    /**
     * Shared by SimpleResultVo and StoreActivityJoinStateVo, so changing its fields changes those
     * types too.
     */
    public static class MESSAGEBean {
        private String MESSAGE_CODE;
        private String MESSAGE_TEXT;

        public String getMESSAGE_CODE() {
            return MESSAGE_CODE;
        }

        public String getMESSAGE_TEXT() {
            return MESSAGE_TEXT;
        }
    }

    public static class RESULTBean {
        private int STATUS;

        public int getSTATUS() {
            return STATUS;
        }
    }
}
