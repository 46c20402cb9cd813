/*
 * Four strings plus a checked flag; the string setters return this so calls chain, while
 * setChecked returns void and must come last or stand alone.
 */
package com.example.appshell.entity;

public class TagVO {
    private String code;
    private String name;
    private String product_attr_key;
    private String title;
    private boolean checked;

    public String getCode() {
        return code;
    }

    /**
     * Example: new TagVO().setCode(c).setName(n).setTitle(t) builds one tag in a single
     * expression.
     */
    public TagVO setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public TagVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getProduct_attr_key() {
        return product_attr_key;
    }

    public TagVO setProduct_attr_key(String product_attr_key) {
        this.product_attr_key = product_attr_key;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TagVO setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Starts false, as a boolean field default.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
