package com.example.appshell.eventbusentity;

public class ShopCartNumberEB extends BaseEB {
    public ShopCartNumberEB(int status) {
        super(status);
    }
}
