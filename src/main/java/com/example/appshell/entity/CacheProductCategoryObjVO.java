/*
 * Holds one category's CODE and NAME plus a checked flag. CODE and checked can be changed, NAME
 * can only be read, and checked starts false.
 */
package com.example.appshell.entity;

public class CacheProductCategoryObjVO {
    private String CODE;
    private String NAME;
    private boolean checked;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
