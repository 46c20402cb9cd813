/*
 * Carries one news comment as four strings: url, username, crdate and content; crdate stays a
 * string and is never parsed here.
 */
package com.example.appshell.entity;

public class CSNewsCommentVO {
    private String url;
    private String username;
    private String crdate;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getCrdate() {
        return crdate;
    }

    public String getContent() {
        return content;
    }
}
