package com.example.appshell.eventbusentity;

public class OrderCountEB extends BaseEB {
    public OrderCountEB(int status) {
        super(status);
    }
}
