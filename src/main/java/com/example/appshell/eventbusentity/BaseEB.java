package com.example.appshell.eventbusentity;

/**
 * EventBus 事件基类：status 区分同一事件的不同用途
 */
public class BaseEB {
    public static final int requestCode1 = 1;
    public static final int requestCode2 = 2;
    public static final int requestCode3 = 3;
    public static final int requestCode4 = 4;
    public static final int requestCode5 = 5;
    public static final int requestCode6 = 6;
    public static final int requestCode7 = 7;

    private int status;

    public BaseEB() {
    }

    public BaseEB(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
