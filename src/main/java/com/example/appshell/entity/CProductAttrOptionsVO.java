/*
 * Describes one product attribute group: a key, a display name, its raw option list, a derived tag
 * list and an int array of selections. setTagVOs() builds tagVOs from product_attr_options by
 * stamping each option with this group's key, so it has to run after both the key and the options
 * are in place. The object can travel through a Parcel; all five fields are written and then read
 * back in the same fixed order.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CProductAttrOptionsVO implements Parcelable {
    private String product_attr_key;
    private String product_attr_name;
    private List<TagVO> product_attr_options;
    private List<TagVO> tagVOs;
    private int[] selectedList;

    public CProductAttrOptionsVO() {
    }

    protected CProductAttrOptionsVO(Parcel in) {
        product_attr_key = in.readString();
        product_attr_name = in.readString();
        // The readValue calls must follow the order in which writeToParcel used writeValue:
        // options, then tags, then selections. The casts here are unchecked.
        product_attr_options = (List<TagVO>) in.readValue(getClass().getClassLoader());
        tagVOs = (List<TagVO>) in.readValue(getClass().getClassLoader());
        selectedList = (int[]) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<CProductAttrOptionsVO> CREATOR = new Creator<CProductAttrOptionsVO>() {
        @Override
        public CProductAttrOptionsVO createFromParcel(Parcel in) {
            return new CProductAttrOptionsVO(in);
        }

        @Override
        public CProductAttrOptionsVO[] newArray(int size) {
            return new CProductAttrOptionsVO[size];
        }
    };

    public String getProduct_attr_key() {
        return product_attr_key;
    }

    public CProductAttrOptionsVO setProduct_attr_key(String product_attr_key) {
        this.product_attr_key = product_attr_key;
        return this;
    }

    public String getProduct_attr_name() {
        return product_attr_name;
    }

    public CProductAttrOptionsVO setProduct_attr_name(String product_attr_name) {
        this.product_attr_name = product_attr_name;
        return this;
    }

    public List<TagVO> getTagVOs() {
        return tagVOs;
    }

    public CProductAttrOptionsVO setTagVOs(List<TagVO> tagVOs) {
        this.tagVOs = tagVOs;
        return this;
    }

    public int[] getSelectedList() {
        return selectedList;
    }

    /**
     * Stores the array reference as given, so later changes the caller makes to that array show
     * through getSelectedList.
     */
    public void setSelectedList(int[] selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * Replaces tagVOs with a new list on every call. When product_attr_options is null the result
     * is an empty list, not null. With options A and B and key k, tagVOs ends with two entries,
     * each being what setProduct_attr_key(k) returned for its option.
     */
    public void setTagVOs() {
        tagVOs = new ArrayList<>();
        if (product_attr_options == null) {
            return;
        }
        for (TagVO option : product_attr_options) {
            tagVOs.add(option.setProduct_attr_key(product_attr_key));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor: key, name, options,
        // tags, selections.
        dest.writeString(product_attr_key);
        dest.writeString(product_attr_name);
        dest.writeValue(product_attr_options);
        dest.writeValue(tagVOs);
        dest.writeValue(selectedList);
    }
}
