package com.example.appshell.eventbusentity;

public class ProductsFragmentPositionEB extends BaseEB {
    public ProductsFragmentPositionEB(int status) {
        super(status);
    }
}
