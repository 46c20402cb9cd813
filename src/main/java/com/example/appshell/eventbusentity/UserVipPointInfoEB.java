package com.example.appshell.eventbusentity;

public class UserVipPointInfoEB extends BaseEB {
    public UserVipPointInfoEB(int status) {
        super(status);
    }
}
