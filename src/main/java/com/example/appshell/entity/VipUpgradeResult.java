/*
 * Holds one boolean, false until set from outside this class.
 */
package com.example.appshell.entity;

public class VipUpgradeResult {
    private boolean UpgradeResult;

    public boolean isUpgradeResult() {
        return UpgradeResult;
    }
}
