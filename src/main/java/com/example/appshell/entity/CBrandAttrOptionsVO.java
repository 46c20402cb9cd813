/*
 * Mutable, Serializable row for an attribute filter: a name, a key, its tags and the selected
 * entries as ints, with a getter and setter for each.
 */
package com.example.appshell.entity;

import java.io.Serializable;
import java.util.List;

public class CBrandAttrOptionsVO implements Serializable {
    private String NAME;
    private String propertyKey;
    private List<TagVO> tagVOs;
    /**
     * Kept as given: getSelectedList returns this same array, so a caller's edits to it change
     * this object's state.
     */
    private int[] selectedList;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    /** The row's title: the NAME it was given. */
    public String getPropertyName() {
        return NAME;
    }

    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public List<TagVO> getTagVOs() {
        return tagVOs;
    }

    public void setTagVOs(List<TagVO> tagVOs) {
        this.tagVOs = tagVOs;
    }

    public int[] getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(int[] selectedList) {
        this.selectedList = selectedList;
    }
}
