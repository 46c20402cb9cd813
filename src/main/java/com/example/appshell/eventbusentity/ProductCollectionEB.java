package com.example.appshell.eventbusentity;

public class ProductCollectionEB extends BaseEB {
    public ProductCollectionEB(int status) {
        super(status);
    }
}
