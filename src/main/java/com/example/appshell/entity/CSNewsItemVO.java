/*
 * Describes one news list item with six strings: id, title, image, start, tags and cate. An item
 * can be created empty and filled with chained setters, each returning this, or rebuilt from a
 * Parcel. cate has a getter but no setter, so an item built by hand keeps cate null.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSNewsItemVO implements Parcelable {
    private String id;
    private String title;
    private String image;
    private String start;
    private String tags;
    private String cate;

    public CSNewsItemVO() {
    }

    /**
     * Reads in the order writeToParcel writes: id, title, image, start, tags, cate. The two
     * methods must change together.
     */
    protected CSNewsItemVO(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        start = in.readString();
        tags = in.readString();
        cate = in.readString();
    }

    public static final Creator<CSNewsItemVO> CREATOR = new Creator<CSNewsItemVO>() {
        @Override
        public CSNewsItemVO createFromParcel(Parcel in) {
            return new CSNewsItemVO(in);
        }

        @Override
        public CSNewsItemVO[] newArray(int size) {
            return new CSNewsItemVO[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * The setters return this so calls can chain; for example, new
     * CSNewsItemVO().setId(a).setTitle(b) yields one item with both values set.
     */
    public CSNewsItemVO setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CSNewsItemVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImage() {
        return image;
    }

    public CSNewsItemVO setImage(String image) {
        this.image = image;
        return this;
    }

    public String getStart() {
        return start;
    }

    public CSNewsItemVO setStart(String start) {
        this.start = start;
        return this;
    }

    public String getTags() {
        return tags;
    }

    public CSNewsItemVO setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public String getCate() {
        return cate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field the setters left null is written as null and read back as null.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(start);
        dest.writeString(tags);
        dest.writeString(cate);
    }
}
