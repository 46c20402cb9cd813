/*
 * Pairs a list of WRepairMasterVO with an int total kept separately from the list's size.
 */
package com.example.appshell.entity;

import java.util.List;

public class WRepairMasterListVO {
    private List<WRepairMasterVO> list;
    private int total;

    public List<WRepairMasterVO> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
