/*
 * Request body with an int ACTION and a target TOPIC_USER_ID, filled through setters before
 * sending.
 */
package com.example.appshell.topics.data.param;

public class AddFocusonParam {
    private int ACTION;
    private long TOPIC_USER_ID;

    public void setACTION(int ACTION) {
        this.ACTION = ACTION;
    }

    public void setTOPIC_USER_ID(long TOPIC_USER_ID) {
        this.TOPIC_USER_ID = TOPIC_USER_ID;
    }
}
