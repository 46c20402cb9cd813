/*
 * Holds share settings: a title, a description and a nested Link with two strings, h5 and
 * miniprogram. Both levels are Parcelable. The outer class writes title, desc and then the Link
 * through writeParcelable, and its constructor reads them back in that order using Link's class
 * loader. Neither class has setters or a public constructor, so within this code their fields are
 * set only from a Parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionShareConfig implements Parcelable {
    private String title;
    private String desc;
    private Link link;

    protected ConditionShareConfig(Parcel in) {
        title = in.readString();
        desc = in.readString();
        // readParcelable yields null when the writer stored a null link, so getLink can return
        // null.
        link = in.readParcelable(Link.class.getClassLoader());
    }

    /**
     * CacheProductDetailVO and CacheProductListVO reach this type through it when they are
     * unparceled.
     */
    public static final Creator<ConditionShareConfig> CREATOR = new Creator<ConditionShareConfig>() {
        @Override
        public ConditionShareConfig createFromParcel(Parcel in) {
            return new ConditionShareConfig(in);
        }

        @Override
        public ConditionShareConfig[] newArray(int size) {
            return new ConditionShareConfig[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Link getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeParcelable(link, flags);
    }

    /**
     * Being static, Link can be built and unparceled without an outer instance. It reads h5 and
     * then miniprogram, the same order writeToParcel writes them.
     */
    public static class Link implements Parcelable {
        private String h5;
        private String miniprogram;

        protected Link(Parcel in) {
            h5 = in.readString();
            miniprogram = in.readString();
        }

        public static final Creator<Link> CREATOR = new Creator<Link>() {
            @Override
            public Link createFromParcel(Parcel in) {
                return new Link(in);
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };

        public String getH5() {
            return h5;
        }

        public String getMiniprogram() {
            return miniprogram;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(h5);
            dest.writeString(miniprogram);
        }
    }
}
