/*
 * Holds one TOKEN string that can be set but not read here.
 */
package com.example.appshell.entity;

public class TokenVo {
    private String TOKEN;

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
