/*
 * Holds a page of point records plus COUNT as text. Each record has a remark, a creation time and
 * an INTEGRAL amount, all strings, so callers must parse them before doing arithmetic.
 */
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
        private String REMARK;
        private String CREATE_TIME;
        private String INTEGRAL;

        public String getREMARK() {
            return REMARK;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getINTEGRAL() {
            return INTEGRAL;
        }
    }
}
