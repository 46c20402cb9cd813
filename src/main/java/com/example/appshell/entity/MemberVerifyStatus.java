/*
 * Reports three read-only boolean checks: privacy authorized, rule authorized and CRM phone
 * verified. Each is false until filled.
 */
package com.example.appshell.entity;

public class MemberVerifyStatus {
    private boolean IS_AUTHORIZED_PRIVACY;
    private boolean IS_AUTHORIZED_RULE;
    private boolean IS_VERIFY_CRM_PHONENO;

    public boolean isIS_AUTHORIZED_PRIVACY() {
        return IS_AUTHORIZED_PRIVACY;
    }

    public boolean isIS_AUTHORIZED_RULE() {
        return IS_AUTHORIZED_RULE;
    }

    public boolean isIS_VERIFY_CRM_PHONENO() {
        return IS_VERIFY_CRM_PHONENO;
    }
}
