package com.example.appshell.eventbusentity;

public class ShopCartStatusEB extends BaseEB {
    public ShopCartStatusEB(int status) {
        super(status);
    }
}
