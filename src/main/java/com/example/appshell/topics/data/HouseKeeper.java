/*
 * Profile with store details, contact fields, URLs, two flags and a title list that can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order, since a Parcel stores no field names. CREATOR is how the
 * framework rebuilds an instance. TitleListBean is Parcelable in the same way so the title list
 * can travel inside it.
 */
package com.example.appshell.topics.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseKeeper implements Parcelable {
    private String STORE_CODE;
    private String STORE_NAME;
    private String STORE_ADDRESS;
    private String STORE_PHONE;
    private String STOREH5URL;
    private String SCORE;
    private String HEADER_PHOTO;
    private String NAME;
    private String MOBILE;
    private String QRCODEURL;
    private String MINIPROG_URL;
    private String staffH5url;
    private int IS_SHOW_BUSINESS_CARD;
    private boolean Is_Manager;
    private List<TitleListBean> TitleList;

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public HouseKeeper() {
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getSTORE_ADDRESS() {
        return STORE_ADDRESS;
    }

    public String getSTORE_PHONE() {
        return STORE_PHONE;
    }

    public String getSTOREH5URL() {
        return STOREH5URL;
    }

    public String getSCORE() {
        return SCORE;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    /**
     * The only setter in the class, so a caller can replace the photo after the object is built.
     */
    public void setHEADER_PHOTO(String HEADER_PHOTO) {
        this.HEADER_PHOTO = HEADER_PHOTO;
    }

    public String getNAME() {
        return NAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getQRCODEURL() {
        return QRCODEURL;
    }

    public String getMINIPROG_URL() {
        return MINIPROG_URL;
    }

    public String getStaffH5url() {
        return staffH5url;
    }

    public int getIS_SHOW_BUSINESS_CARD() {
        return IS_SHOW_BUSINESS_CARD;
    }

    public boolean isIs_Manager() {
        return Is_Manager;
    }

    public List<TitleListBean> getTitleList() {
        return TitleList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, or every later value shifts.
     */
    protected HouseKeeper(Parcel in) {
        STORE_CODE = in.readString();
        STORE_NAME = in.readString();
        STORE_ADDRESS = in.readString();
        STORE_PHONE = in.readString();
        STOREH5URL = in.readString();
        SCORE = in.readString();
        HEADER_PHOTO = in.readString();
        NAME = in.readString();
        MOBILE = in.readString();
        QRCODEURL = in.readString();
        MINIPROG_URL = in.readString();
        staffH5url = in.readString();
        IS_SHOW_BUSINESS_CARD = in.readInt();
        // The flag comes back as a byte, and any non-zero value means true.
        Is_Manager = in.readByte() != 0;
        // A list written as null is read back as null rather than empty, so callers of
        // getTitleList must still check for null.
        TitleList = in.createTypedArrayList(TitleListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(STORE_CODE);
        dest.writeString(STORE_NAME);
        dest.writeString(STORE_ADDRESS);
        dest.writeString(STORE_PHONE);
        dest.writeString(STOREH5URL);
        dest.writeString(SCORE);
        dest.writeString(HEADER_PHOTO);
        dest.writeString(NAME);
        dest.writeString(MOBILE);
        dest.writeString(QRCODEURL);
        dest.writeString(MINIPROG_URL);
        dest.writeString(staffH5url);
        dest.writeInt(IS_SHOW_BUSINESS_CARD);
        // Written as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte((byte) (Is_Manager ? 1 : 0));
        dest.writeTypedList(TitleList);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds since every field is a
        // string, int, byte or nested list.
        return 0;
    }

    /**
     * Parcelable types must expose this static CREATOR; createFromParcel delegates to the
     * protected constructor and newArray sizes typed arrays.
     */
    public static final Creator<HouseKeeper> CREATOR = new Creator<HouseKeeper>() {
        @Override
        public HouseKeeper createFromParcel(Parcel in) {
            return new HouseKeeper(in);
        }

        @Override
        public HouseKeeper[] newArray(int size) {
            return new HouseKeeper[size];
        }
    };

    /**
     * Parcelable so writeTypedList and createTypedArrayList can carry the parent's TitleList.
     */
    public static class TitleListBean implements Parcelable {
        private String TitleIcon;

        public TitleListBean() {
        }

        public String getTitleIcon() {
            return TitleIcon;
        }

        protected TitleListBean(Parcel in) {
            TitleIcon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TitleIcon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitleListBean> CREATOR = new Creator<TitleListBean>() {
            @Override
            public TitleListBean createFromParcel(Parcel in) {
                return new TitleListBean(in);
            }

            @Override
            public TitleListBean[] newArray(int size) {
                return new TitleListBean[size];
            }
        };
    }
}
