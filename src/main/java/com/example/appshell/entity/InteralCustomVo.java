package com.example.appshell.entity;

import java.util.List;

public class InteralCustomVo {
    private List<ListBean> List;
    private String COUNT;

    public List<ListBean> getList() {
        return List;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public static class ListBean {
    }
}
