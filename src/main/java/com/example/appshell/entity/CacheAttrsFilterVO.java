/*
 * Holds one filterable attribute: its attr_key and attr_name, the full list of attr_options, the
 * currently selected subset and an expanded flag. getSelectAttributeName turns the selected subset
 * into one display string.
 */
package com.example.appshell.entity;

import java.util.List;

public class CacheAttrsFilterVO {
    private List<CacheAttrOptionsFilterVO> attr_options;
    private List<CacheAttrOptionsFilterVO> selectAttrOptions;
    private boolean expanded;
    private String attr_key;
    private String attr_name;

    public List<CacheAttrOptionsFilterVO> getAttr_options() {
        return attr_options;
    }

    public List<CacheAttrOptionsFilterVO> getSelectAttrOptions() {
        return selectAttrOptions;
    }

    /**
     * selectAttrOptions is independent of attr_options; nothing checks that the selected items
     * come from that list.
     */
    public void setSelectAttrOptions(List<CacheAttrOptionsFilterVO> selectAttrOptions) {
        this.selectAttrOptions = selectAttrOptions;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns null, not an empty string, when the selection is null or empty. Otherwise it joins
     * the names with commas and no spaces, so options named Red and Blue give Red,Blue; a null
     * name is appended as the text null.
     */
    public String getSelectAttributeName() {
        if (selectAttrOptions == null || selectAttrOptions.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (CacheAttrOptionsFilterVO option : selectAttrOptions) {
            // The separator goes before every name except the first, so there is no leading or
            // trailing comma.
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(option.getName());
        }
        return names.toString();
    }

    public String getAttr_key() {
        return attr_key;
    }

    public String getAttr_name() {
        return attr_name;
    }
}
