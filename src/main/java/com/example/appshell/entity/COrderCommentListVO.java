/*
 * Wraps the list of order comments; null until set from outside.
 */
package com.example.appshell.entity;

import java.util.List;

public class COrderCommentListVO {
    private List<COrderCommentVO> Comments;

    public List<COrderCommentVO> getComments() {
        return Comments;
    }
}
