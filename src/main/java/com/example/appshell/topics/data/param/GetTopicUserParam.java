/*
 * Request body naming a TOPIC_USER_ID and a TOKEN string, both set through setters.
 */
package com.example.appshell.topics.data.param;

public class GetTopicUserParam {
    private long TOPIC_USER_ID;
    private String TOKEN;

    public void setTOPIC_USER_ID(long TOPIC_USER_ID) {
        this.TOPIC_USER_ID = TOPIC_USER_ID;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
