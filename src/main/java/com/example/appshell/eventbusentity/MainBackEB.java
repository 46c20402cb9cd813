package com.example.appshell.eventbusentity;

public class MainBackEB extends BaseEB {
    public MainBackEB(int status) {
        super(status);
    }
}
