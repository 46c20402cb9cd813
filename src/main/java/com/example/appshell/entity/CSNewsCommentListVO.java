/*
 * Holds a total count and one list of news comments; total is stored separately and is not derived
 * from the size of the list.
 */
package com.example.appshell.entity;

import java.util.List;

public class CSNewsCommentListVO {
    private int total;
    private List<CSNewsCommentVO> content;

    public int getTotal() {
        return total;
    }

    public List<CSNewsCommentVO> getContent() {
        return content;
    }
}
