/*
 * Carries a lottery template's integer id, its title and a count kept as a string, and makes them
 * passable between Android components as a Parcelable.
 */
package com.example.appshell.storerelated.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryModelVo implements Parcelable{
    /**
     * 抽奖模板ID
     */
    private int LOTTERY_ID;
    /**
     * 模板名称
     */
    private String LOTTERY_TITLE;
    /**
     * 数目
     */
    private String titleNumber;

    /**
     * Reads an int and then two strings, matching the order in writeToParcel; changing one order
     * without the other shifts the decoded values.
     */
    protected LotteryModelVo(Parcel in) {
        LOTTERY_ID = in.readInt();
        LOTTERY_TITLE = in.readString();
        titleNumber = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<LotteryModelVo> CREATOR = new Creator<LotteryModelVo>() {
        @Override
        public LotteryModelVo createFromParcel(Parcel in) {
            return new LotteryModelVo(in);
        }

        @Override
        public LotteryModelVo[] newArray(int size) {
            return new LotteryModelVo[size];
        }
    };

    public int getLOTTERY_ID() {
        return LOTTERY_ID;
    }

    public void setLOTTERY_ID(int LOTTERY_ID) {
        this.LOTTERY_ID = LOTTERY_ID;
    }

    public String getLOTTERY_TITLE() {
        return LOTTERY_TITLE;
    }

    public void setLOTTERY_TITLE(String LOTTERY_TITLE) {
        this.LOTTERY_TITLE = LOTTERY_TITLE;
    }

    public String getTitleNumber() {
        return titleNumber;
    }

    public void setTitleNumber(String titleNumber) {
        this.titleNumber = titleNumber;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(LOTTERY_ID);
        dest.writeString(LOTTERY_TITLE);
        dest.writeString(titleNumber);
    }
}
