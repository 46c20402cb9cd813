/*
 * Holds one list of news items; getList returns the stored list, which may be null.
 */
package com.example.appshell.entity;

import java.util.List;

public class CSNewsItemListVO {
    private List<CSNewsItemVO> list;

    public List<CSNewsItemVO> getList() {
        return list;
    }
}
