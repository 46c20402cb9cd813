/*
 * Holds one page of product comments under Comments, together with the PAGE paging info; both are
 * read-only here.
 */
package com.example.appshell.entity;

import java.util.List;

public class CProductCommentListVO {
    private List<CProductCommentVO> Comments;
    private PageInfoVO PAGE;

    public List<CProductCommentVO> getComments() {
        return Comments;
    }

    public PageInfoVO getPAGE() {
        return PAGE;
    }
}
