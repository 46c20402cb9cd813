/*
 * Holds a single RESULT_DATA string, null until set; nothing here parses it.
 */
package com.example.appshell.entity;

public class COrderPayVO {
    private String RESULT_DATA;

    public String getRESULT_DATA() {
        return RESULT_DATA;
    }
}
