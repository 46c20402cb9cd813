/*
 * Pairs a product code with a channel_id, both strings, through chaining setters such as new
 * LocalProductVO().setCode(c).setChannel_id(id).
 */
package com.example.appshell.entity;

public class LocalProductVO {
    private String code;
    private String channel_id;

    public String getCode() {
        return code;
    }

    public LocalProductVO setCode(String code) {
        this.code = code;
        return this;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public LocalProductVO setChannel_id(String channel_id) {
        this.channel_id = channel_id;
        return this;
    }
}
