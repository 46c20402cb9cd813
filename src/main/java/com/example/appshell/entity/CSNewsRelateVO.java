/*
 * Carries a related article's id, title, image, crdate and keywords as strings. It is Parcelable,
 * which is what lets CSNewsDetailVO hold a list of them through createTypedArrayList and
 * writeTypedList.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSNewsRelateVO implements Parcelable {
    private String id;
    private String title;
    private String image;
    private String crdate;
    private String keywords;

    /**
     * Reads the five strings in the same order writeToParcel writes them; a mismatch would, for
     * example, put the title into id.
     */
    protected CSNewsRelateVO(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        crdate = in.readString();
        keywords = in.readString();
    }

    /**
     * CSNewsDetailVO passes this CREATOR to createTypedArrayList, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<CSNewsRelateVO> CREATOR = new Creator<CSNewsRelateVO>() {
        @Override
        public CSNewsRelateVO createFromParcel(Parcel in) {
            return new CSNewsRelateVO(in);
        }

        @Override
        public CSNewsRelateVO[] newArray(int size) {
            return new CSNewsRelateVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCrdate() {
        return crdate;
    }

    public String getKeywords() {
        return keywords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(crdate);
        dest.writeString(keywords);
    }
}
