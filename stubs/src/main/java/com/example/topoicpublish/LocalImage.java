// Stand-in for com.example.topoicpublish (a module not in this tree): only the members this app calls.
package com.example.topoicpublish;

import android.os.Parcel;
import android.os.Parcelable;

/** An image file on the device, picked for a topic. */
public class LocalImage implements Parcelable {
    private String path;

    public LocalImage() {
    }

    protected LocalImage(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalImage> CREATOR = new Creator<LocalImage>() {
        @Override
        public LocalImage createFromParcel(Parcel in) {
            return new LocalImage(in);
        }

        @Override
        public LocalImage[] newArray(int size) {
            return new LocalImage[size];
        }
    };
}
