package com.example.appshell.eventbusentity;

public class VersionUpdateEB extends BaseEB {
    private final String message;

    public VersionUpdateEB(int status, String message) {
        super(status);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
