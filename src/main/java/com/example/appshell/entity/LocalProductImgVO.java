/*
 * Describes one selectable product-image option: an id, a name, an attribute key/value, two image
 * resource ints, a checked flag and an optional child list of the same type, so options can form a
 * tree. The setters return this for chaining.
 */
package com.example.appshell.entity;

import java.util.List;

public class LocalProductImgVO {
    private int id;
    private String name;
    private String attr_key;
    private String attr_value;
    private int imageResourceId;
    private int imageResourceId2;
    /**
     * checked is the only field whose setter returns void, so setChecked must end a chain, for
     * example vo.setId(1).setName(n); vo.setChecked(true);.
     */
    private boolean checked;
    /**
     * The setter stores the given list itself, so later changes to that list show here. The list
     * stays null unless set, and nesting has no depth limit.
     */
    private List<LocalProductImgVO> localProductImgVOs;

    public int getId() {
        return id;
    }

    public LocalProductImgVO setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public LocalProductImgVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getAttr_key() {
        return attr_key;
    }

    public LocalProductImgVO setAttr_key(String attr_key) {
        this.attr_key = attr_key;
        return this;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public LocalProductImgVO setAttr_value(String attr_value) {
        this.attr_value = attr_value;
        return this;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public LocalProductImgVO setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
        return this;
    }

    public int getImageResourceId2() {
        return imageResourceId2;
    }

    public LocalProductImgVO setImageResourceId2(int imageResourceId2) {
        this.imageResourceId2 = imageResourceId2;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LocalProductImgVO> getLocalProductImgVOs() {
        return localProductImgVOs;
    }

    public LocalProductImgVO setLocalProductImgVOs(List<LocalProductImgVO> localProductImgVOs) {
        this.localProductImgVOs = localProductImgVOs;
        return this;
    }
}
