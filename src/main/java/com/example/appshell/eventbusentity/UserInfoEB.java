package com.example.appshell.eventbusentity;

public class UserInfoEB extends BaseEB {
    public UserInfoEB(int status) {
        super(status);
    }
}
