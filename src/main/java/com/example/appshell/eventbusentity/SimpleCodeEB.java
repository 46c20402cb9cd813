package com.example.appshell.eventbusentity;

public class SimpleCodeEB {
    private final int code;

    public SimpleCodeEB(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
