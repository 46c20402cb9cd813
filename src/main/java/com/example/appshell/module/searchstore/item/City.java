/*
 * A selectable city with its province and city ids. It computes pinyin lazily for sorting and
 * grouping, and is Parcelable so it can travel in a Bundle or Intent.
 */
package com.example.appshell.module.searchstore.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 城市
 */
public class City implements Parcelable {

    public final String name;
    public final int provinceId;
    public final int cityId;
    private String pinyin;
    private String groupKey;

    public String pinyin() {
        // Computed once on the first call and cached; the empty separator joins the syllables into
        // one string.
        if (pinyin == null) {
            pinyin = Pinyin.toPinyin(name, "");
        }
        return pinyin;
    }

    public String groupKey() {
        if (groupKey == null) {
            String pinyin = pinyin();
            // Falls back to # when the pinyin is null or empty; otherwise the group key is the
            // pinyin's first character.
            if (pinyin == null || pinyin.isEmpty()) {
                groupKey = "#";
            } else {
                groupKey = pinyin.substring(0, 1);
            }
        }
        return groupKey;
    }

    public City(String name, int provinceId, int cityId) {
        this.name = name;
        this.provinceId = provinceId;
        this.cityId = cityId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in exactly the order the Parcel constructor reads them. The
        // cached pinyin and groupKey are included and may be null, so changing the order on one
        // side alone breaks reading.
        dest.writeString(this.name);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeString(this.pinyin);
        dest.writeString(this.groupKey);
    }

    protected City(Parcel in) {
        this.name = in.readString();
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.pinyin = in.readString();
        this.groupKey = in.readString();
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", pinyin='" + pinyin + '\'' +
                ", groupKey='" + groupKey + '\'' +
                '}';
    }
}
