/*
 * Holds a news home entry's id, title, image and start strings; all are read-only, and start is
 * kept as text and not parsed.
 */
package com.example.appshell.entity;

public class CSNewsHomeVO {
    private String id;
    private String title;
    private String image;
    private String start;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getStart() {
        return start;
    }
}
