// Stand-in for com.example.topoicpublish (a module not in this tree): only the members this app calls.
package com.example.topoicpublish;

import android.os.Parcel;
import android.os.Parcelable;

/** A video file on the device with its cover image, picked for a topic. */
public class LocalVideo implements Parcelable {
    private String path;
    private String coverPath;
    private float aspectRatio;

    public LocalVideo() {
    }

    protected LocalVideo(Parcel in) {
        path = in.readString();
        coverPath = in.readString();
        aspectRatio = in.readFloat();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(coverPath);
        dest.writeFloat(aspectRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalVideo> CREATOR = new Creator<LocalVideo>() {
        @Override
        public LocalVideo createFromParcel(Parcel in) {
            return new LocalVideo(in);
        }

        @Override
        public LocalVideo[] newArray(int size) {
            return new LocalVideo[size];
        }
    };
}
