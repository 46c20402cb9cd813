/*
 * Holds one sort option: a name fixed at construction, an id set later, and disabled and selected
 * flags.
 */
package com.example.appshell.storerelated.data;

public class HomeSortVo {
    /**
     * Null until setId is called, since the constructor only takes the name.
     */
    private String id;
    private String name;
    /**
     * Both flags start false.
     */
    private boolean disabled;
    private boolean selected;

    public HomeSortVo(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
