/*
 * Wraps one CSocialAccountVO under SOCIAL_ACCOUNT, read through a single getter.
 */
package com.example.appshell.entity;

public class CSocialAccountInfoVO {
    private CSocialAccountVO SOCIAL_ACCOUNT;

    public CSocialAccountVO getSOCIAL_ACCOUNT() {
        return SOCIAL_ACCOUNT;
    }
}
