package com.example.appshell.eventbusentity;

public class QuickDialogCancelEB extends BaseEB {
    public QuickDialogCancelEB(int status) {
        super(status);
    }
}
