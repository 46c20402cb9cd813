/*
 * Holds one option name plus a select flag. Only the flag can change, and it starts false.
 */
package com.example.appshell.entity;

public class MemberEnrollmentVo {
    private String OPTION_NAME;
    private boolean select;

    public String getOPTION_NAME() {
        return OPTION_NAME;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
