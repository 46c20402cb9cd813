/*
 * Models one advertisement entry with display, jump, video and share fields, and makes it
 * Parcelable so it can be written to and read from a Parcel. The Parcel constructor and
 * writeToParcel must walk the same fields in the same order with matching types, and CREATOR
 * connects them for the framework. Most fields are read-only. Only title, imgPath, the three video
 * fields and current_time have setters.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HAdvertisementVO implements Parcelable {
    private int id;
    private String title;
    private String imgPath;
    private String jumpType;
    private String app_type;
    private String app_data;
    private String channel_id;
    private String news_id;
    private String video_url;
    private String video_img;
    private String video_time;
    private long current_time;
    private String share_title;
    private String share_desc;
    private String share_image;
    private String share_h5url;
    private String share_miniprogurl;
    /**
     * PHASE is public, unlike the rest, and it is still parcelled as the final string.
     */
    public String PHASE;

    /**
     * The empty constructor leaves every field null or zero, so callers fill it through the
     * setters.
     */
    public HAdvertisementVO() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes: an int, ten strings, a long, then six
     * strings. A new field must be inserted at the same spot in both methods, or every later field
     * shifts.
     */
    protected HAdvertisementVO(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imgPath = in.readString();
        jumpType = in.readString();
        app_type = in.readString();
        app_data = in.readString();
        channel_id = in.readString();
        news_id = in.readString();
        video_url = in.readString();
        video_img = in.readString();
        video_time = in.readString();
        // current_time is the only long, so reading it as a string here would misalign every field
        // after it.
        current_time = in.readLong();
        share_title = in.readString();
        share_desc = in.readString();
        share_image = in.readString();
        share_h5url = in.readString();
        share_miniprogurl = in.readString();
        PHASE = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild an instance and newArray to size typed
     * arrays when it unparcels lists of this type.
     */
    public static final Creator<HAdvertisementVO> CREATOR = new Creator<HAdvertisementVO>() {
        @Override
        public HAdvertisementVO createFromParcel(Parcel in) {
            return new HAdvertisementVO(in);
        }

        @Override
        public HAdvertisementVO[] newArray(int size) {
            return new HAdvertisementVO[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getApp_data() {
        return app_data;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_h5url() {
        return share_h5url;
    }

    public String getShare_miniprogurl() {
        return share_miniprogurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imgPath);
        dest.writeString(jumpType);
        dest.writeString(app_type);
        dest.writeString(app_data);
        dest.writeString(channel_id);
        dest.writeString(news_id);
        dest.writeString(video_url);
        dest.writeString(video_img);
        dest.writeString(video_time);
        dest.writeLong(current_time);
        dest.writeString(share_title);
        dest.writeString(share_desc);
        dest.writeString(share_image);
        dest.writeString(share_h5url);
        dest.writeString(share_miniprogurl);
        dest.writeString(PHASE);
    }
}
