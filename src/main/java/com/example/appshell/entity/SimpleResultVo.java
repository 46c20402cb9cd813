/*
 * Same MESSAGE and RESULT envelope as SimpleVo, reusing SimpleVo.MESSAGEBean but with its own
 * RESULTBean that adds a MINI_PAGEPATH string beside the int STATUS.
 */
package com.example.appshell.entity;

public class SimpleResultVo {
    private SimpleVo.MESSAGEBean MESSAGE;
    private RESULTBean RESULT;

    public SimpleVo.MESSAGEBean getMESSAGE() {
        return MESSAGE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private int STATUS;
        private String MINI_PAGEPATH;

        public int getSTATUS() {
            return STATUS;
        }

        public String getMINI_PAGEPATH() {
            return MINI_PAGEPATH;
        }
    }
}
