package com.example.appshell.eventbusentity;

public class ProductBuyEB extends BaseEB {
    public ProductBuyEB(int status) {
        super(status);
    }
}
