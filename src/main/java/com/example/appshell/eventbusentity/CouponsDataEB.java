package com.example.appshell.eventbusentity;

public class CouponsDataEB extends BaseEB {
    public CouponsDataEB(int status) {
        super(status);
    }
}
