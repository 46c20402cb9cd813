/*
 * Describes a news category with title, cat and alias strings, which can be set through chained
 * setters. It supports two transport paths: Parcel, through writeToParcel and the Parcel
 * constructor, and Java serialization through Serializable, which covers the three instance fields
 * but not the static CREATOR.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CSNewsTypeVO implements Parcelable, Serializable {
    private String title;
    private String cat;
    private String alias;

    public CSNewsTypeVO() {
    }

    /**
     * Reads title, cat and alias in the order writeToParcel writes them.
     */
    protected CSNewsTypeVO(Parcel in) {
        title = in.readString();
        cat = in.readString();
        alias = in.readString();
    }

    public static final Creator<CSNewsTypeVO> CREATOR = new Creator<CSNewsTypeVO>() {
        @Override
        public CSNewsTypeVO createFromParcel(Parcel in) {
            return new CSNewsTypeVO(in);
        }

        @Override
        public CSNewsTypeVO[] newArray(int size) {
            return new CSNewsTypeVO[size];
        }
    };

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so a type can be built in one expression, for example new
     * CSNewsTypeVO().setTitle(t).setCat(c).setAlias(a).
     */
    public CSNewsTypeVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCat() {
        return cat;
    }

    public CSNewsTypeVO setCat(String cat) {
        this.cat = cat;
        return this;
    }

    public String getAlias() {
        return alias;
    }

    public CSNewsTypeVO setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cat);
        dest.writeString(alias);
    }
}
