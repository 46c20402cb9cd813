/*
 * Brand node that can be passed between Android components as a Parcel: it carries ids, names,
 * images, a list of HBrandVO and its own child brands, which are parcelled recursively through
 * CBrandVO.CREATOR. Setters return this so calls can be chained, except setSelected. The Parcel
 * constructor and writeToParcel must keep the same field order, and CREATOR is what Parcel code
 * uses to rebuild an instance.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CBrandVO implements Parcelable {
    private int PKID;
    private String CODE;
    /**
     * Public as well as behind getNAME and setNAME, so writes through either path change the same
     * value.
     */
    public String NAME;
    private String ENG_NAME;
    private int CLASS;
    private List<CProductImageVO> BRAND_IMGS;
    private List<HBrandVO> hBrands;
    private List<CBrandVO> childBrands;
    /**
     * Screen state carried with the brand; it is parcelled as one byte, 1 for true and 0 for
     * false.
     */
    private boolean selected;

    /**
     * Empty instance, filled through the chained setters.
     */
    public CBrandVO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field. A list written as null comes back null, not empty.
     */
    protected CBrandVO(Parcel in) {
        PKID = in.readInt();
        CODE = in.readString();
        NAME = in.readString();
        ENG_NAME = in.readString();
        CLASS = in.readInt();
        BRAND_IMGS = in.createTypedArrayList(CProductImageVO.CREATOR);
        hBrands = in.createTypedArrayList(HBrandVO.CREATOR);
        // Recurses into each child brand with this class's own CREATOR.
        childBrands = in.createTypedArrayList(CBrandVO.CREATOR);
        selected = in.readByte() != 0;
    }

    public static final Creator<CBrandVO> CREATOR = new Creator<CBrandVO>() {
        @Override
        public CBrandVO createFromParcel(Parcel in) {
            return new CBrandVO(in);
        }

        @Override
        public CBrandVO[] newArray(int size) {
            return new CBrandVO[size];
        }
    };

    public int getPKID() {
        return PKID;
    }

    public CBrandVO setPKID(int PKID) {
        this.PKID = PKID;
        return this;
    }

    public String getCODE() {
        return CODE;
    }

    public CBrandVO setCODE(String CODE) {
        this.CODE = CODE;
        return this;
    }

    public String getNAME() {
        return NAME;
    }

    public CBrandVO setNAME(String NAME) {
        this.NAME = NAME;
        return this;
    }

    public String getENG_NAME() {
        return ENG_NAME;
    }

    public CBrandVO setENG_NAME(String ENG_NAME) {
        this.ENG_NAME = ENG_NAME;
        return this;
    }

    public int getCLASS() {
        return CLASS;
    }

    public List<CProductImageVO> getBRAND_IMGS() {
        return BRAND_IMGS;
    }

    public List<HBrandVO> gethBrands() {
        return hBrands;
    }

    public CBrandVO sethBrands(List<HBrandVO> hBrands) {
        this.hBrands = hBrands;
        return this;
    }

    public List<CBrandVO> getChildBrands() {
        return childBrands;
    }

    public CBrandVO setChildBrands(List<CBrandVO> childBrands) {
        this.childBrands = childBrands;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PKID);
        dest.writeString(CODE);
        dest.writeString(NAME);
        dest.writeString(ENG_NAME);
        dest.writeInt(CLASS);
        dest.writeTypedList(BRAND_IMGS);
        dest.writeTypedList(hBrands);
        dest.writeTypedList(childBrands);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
