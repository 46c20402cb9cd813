/*
 * Wraps a read-only list of HWatchVO items under content.
 */
package com.example.appshell.entity;

import java.util.List;

public class HWatchListVO {
    private List<HWatchVO> content;

    public List<HWatchVO> getContent() {
        return content;
    }
}
