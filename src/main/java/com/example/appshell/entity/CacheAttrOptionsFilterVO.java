/*
 * Describes one filter option: its id, code and name, the attr_key and attr_name of the attribute
 * it belongs to, and show and checked flags. The id, name and show setters return this for
 * chaining, while setChecked returns nothing and so cannot be chained.
 */
package com.example.appshell.entity;

public class CacheAttrOptionsFilterVO {
    private int id;
    private String code;
    private String name;
    private String attr_key;
    private String attr_name;
    /**
     * show and checked are separate, so an option may be checked while not shown; both start
     * false.
     */
    private boolean show;
    private boolean checked;

    public int getId() {
        return id;
    }

    public CacheAttrOptionsFilterVO setId(int id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public CacheAttrOptionsFilterVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getAttr_key() {
        return attr_key;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public boolean isShow() {
        return show;
    }

    public CacheAttrOptionsFilterVO setShow(boolean show) {
        this.show = show;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
