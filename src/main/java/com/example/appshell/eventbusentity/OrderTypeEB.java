package com.example.appshell.eventbusentity;

public class OrderTypeEB extends BaseEB {
    private int orderType;

    public OrderTypeEB(int status, int orderType) {
        super(status);
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }
}
