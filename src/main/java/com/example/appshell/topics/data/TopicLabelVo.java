/*
 * One topic label holding just a TITLE string, with getter and setter.
 */
package com.example.appshell.topics.data;

public class TopicLabelVo {
    private String TITLE;

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
