/*
 * Holds a URL string and a list of MemberEnrollmentVo options under CancellationList, both
 * read-only.
 */
package com.example.appshell.entity;

import java.util.List;

public class MemberEnrollmentListVo {
    private String URL;
    private List<MemberEnrollmentVo> CancellationList;

    public String getURL() {
        return URL;
    }

    public List<MemberEnrollmentVo> getCancellationList() {
        return CancellationList;
    }
}
