/*
 * Wraps the hot search keyword list; the list is null until set from outside.
 */
package com.example.appshell.entity;

import java.util.List;

public class CHotKeyWordListVO {
    private List<CHotKeyWordVO> HotSearchKeywords;

    public List<CHotKeyWordVO> getHotSearchKeywords() {
        return HotSearchKeywords;
    }
}
