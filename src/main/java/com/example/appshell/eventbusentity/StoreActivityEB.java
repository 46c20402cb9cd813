package com.example.appshell.eventbusentity;

/**
 * 门店活动编辑框的操作：101 删除、102 编辑、111 选择报名门店(extra 为门店编码)
 */
public class StoreActivityEB {
    private final int active;
    private String extra;
    private String extraName;

    public StoreActivityEB(int active) {
        this.active = active;
    }

    public StoreActivityEB(int active, String extra, String extraName) {
        this.active = active;
        this.extra = extra;
        this.extraName = extraName;
    }

    public int getActive() {
        return active;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraName() {
        return extraName;
    }
}
