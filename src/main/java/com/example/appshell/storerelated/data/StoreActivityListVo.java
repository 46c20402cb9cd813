/*
 * Holds one store activity record: its text, dates, flags, region names and ids, links, image and
 * product lists, lottery and check-in data. It can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle every field in exactly the same
 * sequence, because a Parcel is a flat stream with no field names. haveVideo derives a yes/no
 * answer from the outside video link. id() exposes the primary key as an Integer for the
 * ItemComparable contract.
 */
package com.example.appshell.storerelated.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.example.appshell.ItemComparable;

import java.util.List;

/**
 * Filled either by the no-arg constructor plus setters, or from a Parcel through CREATOR; unset
 * ints read 0, booleans false and references null.
 */
public class StoreActivityListVo implements Parcelable, ItemComparable<Integer> {

    /**
     * Public as well as wrapped by getPKID/setPKID, which only read and assign it, so direct
     * writes and setter calls behave the same; id() returns this value.
     */
    public int PKID;
    /**
     * Public like PKID; the setter does nothing beyond assignment, so writing the field directly
     * is equivalent.
     */
    public String STORE_CODE;
    private int TYPE;
    private int ACTIVITY_STATUS;
    private String TITLE;
    private String DESC;
    private String H5_DESC;
    /**
     * Start and end dates stay as raw strings; nothing in this class parses or compares them, and
     * both are public.
     */
    public String BDATE;
    public String EDATE;
    private String ADDRESS;
    private String MINIPROG_URL;
    private String QRCODE_URL;
    private String H5URL;
    /**
     * May stay null; the parcel code writes and recreates it through ImageListVo.CREATOR, so its
     * elements must be Parcelable in that form.
     */
    private List<ImageListVo> IMGLIST;
    private List<ActiveStoreVo> ACTIVE_STORE;
    private String IMG;
    private int ACTION_TYPE;
    private int ONLINE;
    private int SIGN_TIME_LIMIT;
    private int SIGN_NUNBER_LIMIT;
    private String SIGN_TIME_BEGIN;
    private String SIGN_TIME_END;
    /**
     * Written to the parcel as a single byte, 1 for true and 0 for false, since the stream carries
     * it that way rather than as a boolean.
     */
    private boolean ISSIGNUP;
    private int SIGNUPSTATUS;
    private int SIGNUPCOUNT;
    /**
     * Its parcel slot comes right after SIGNUPCOUNT in both directions, even though its getter and
     * setter appear further down the class.
     */
    private int SIGN_NUMBER;

    /**
     * 附加链接(展示开关)
     * */
    private int HAS_ADDITIONAL_URL;
    /**
     * 附加链接-h5地址
     * */
    private String ADDITIONAL_H5_URL;
    /**
     * 附加链接-app端跳转地址
     * */
    private String ADDITIONAL_APP_URL;

    /**
     * Held as text rather than a number, so any ordering by it is string order unless a caller
     * converts it.
     */
    private String SORT_IN_STORE;


    /**
     * Each region name is paired with an int id, and the parcel writes the name then the id; 0
     * means the id was never supplied.
     */
    private String PROVINCE;
    private int PROVINCE_ID;
    private String CITY;
    private int CITY_ID;
    private String DISTRICT;
    private int DISTRICT_ID;

    /**
     * A second name-and-id group laid out like the one above and serialized straight after it, in
     * the same name-then-id pattern.
     */
    private String TPROVINCE;
    private int TPROVINCE_ID;
    private String TCITY;
    private int TCITY_ID;
    private String TDISTRICT;
    private int TDISTRICT_ID;

    /**
     * haveVideo looks only at this link; VIDEOCOVER is stored and serialized but never checked.
     */
    private String OUTSIDEVIDEO;

    private String VIDEOCOVER;

    private int DESC_SHOW_TYPE;

    /**
     * Sent as a byte like the other booleans; OPEN_PUSH_TIME is stored separately, and nothing
     * here ties the two together.
     */
    private boolean ISOPEN_PUSH_TIME;

    private List<ImgTextVo> ACTIVITYFLOORLIST;


    /**
     * Plain string lists go through writeStringList and createStringArrayList, not the typed-list
     * calls used for the Parcelable element lists.
     */
    private List<String> PRODUCTLIST;
    private String OPEN_PUSH_TIME;

    private List<String> ACTIVITYRECOMMENDPRODUCTLIST;


    /**
     * Plain ints and a string with no range checks; whatever the server sends is kept and
     * serialized as is.
     */
    private int IS_OPEN_SIGN_LEVEL_LIMIT;
    private int CRM_USER_LEVEL_SORT_NO;
    private String CRM_USER_LEVEL_COPYWRITING;

    /**
     * 抽奖字段
     */
    private List<LotteryModelVo> LOTTERYLIST;
    /**
     * The four turntable ints are independent; nothing here stops IS_DEFAULTTURNTABLE and
     * IS_NOTDEFAULTTURNTABLE from both being set.
     */
    private int TURNTABLE_ID;
    private int IS_OPEN_CHECK_UP;
    private int IS_DEFAULTTURNTABLE;
    private int IS_NOTDEFAULTTURNTABLE;

    /**
     * Boolean flag sent as a byte; its accessor is isIS_LUCK_DRAW, following the bean rule of an
     * "is" prefix for booleans.
     */
    private boolean IS_LUCK_DRAW;
    /**
     * 小程序跳转
     */
    private String MINI_PAGEPATH;
    /**
     * Stored alongside MINI_PAGEPATH; both are plain strings, read and written one after the other
     * in the parcel.
     */
    private String MINI_URLLINK;

    /**
     * 基础分销、发券信息 分享图
     */
    private String GUID;
    /**
     * Check-in status is an int and its time a string; they are serialized next to each other,
     * after GUID.
     */
    private int CHECK_IN_STATUS;
    private String CHECK_IN_TIME;
    private String SHAREPICTURES;

    /**
     * 门店管家昵称
     */
    private String storeHousekeeperName;

    public String getStoreHousekeeperName() {
        return storeHousekeeperName;
    }

    public void setStoreHousekeeperName(String storeHousekeeperName) {
        this.storeHousekeeperName = storeHousekeeperName;
    }

    public int getIS_OPEN_CHECK_UP() {
        return IS_OPEN_CHECK_UP;
    }

    public void setIS_OPEN_CHECK_UP(int IS_OPEN_CHECK_UP) {
        this.IS_OPEN_CHECK_UP = IS_OPEN_CHECK_UP;
    }

    public int getTURNTABLE_ID() {
        return TURNTABLE_ID;
    }

    public void setTURNTABLE_ID(int TURNTABLE_ID) {
        this.TURNTABLE_ID = TURNTABLE_ID;
    }

    public boolean isIS_LUCK_DRAW() {
        return IS_LUCK_DRAW;
    }

    public void setIS_LUCK_DRAW(boolean IS_LUCK_DRAW) {
        this.IS_LUCK_DRAW = IS_LUCK_DRAW;
    }

    public String getMINI_PAGEPATH() {
        return MINI_PAGEPATH;
    }

    public void setMINI_PAGEPATH(String MINI_PAGEPATH) {
        this.MINI_PAGEPATH = MINI_PAGEPATH;
    }

    public String getMINI_URLLINK() {
        return MINI_URLLINK;
    }

    public void setMINI_URLLINK(String MINI_URLLINK) {
        this.MINI_URLLINK = MINI_URLLINK;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public int getCHECK_IN_STATUS() {
        return CHECK_IN_STATUS;
    }

    public void setCHECK_IN_STATUS(int CHECK_IN_STATUS) {
        this.CHECK_IN_STATUS = CHECK_IN_STATUS;
    }

    public String getCHECK_IN_TIME() {
        return CHECK_IN_TIME;
    }

    public void setCHECK_IN_TIME(String CHECK_IN_TIME) {
        this.CHECK_IN_TIME = CHECK_IN_TIME;
    }

    public String getSHAREPICTURES() {
        return SHAREPICTURES;
    }

    public void setSHAREPICTURES(String SHAREPICTURES) {
        this.SHAREPICTURES = SHAREPICTURES;
    }

    /**
     * Returns the stored list itself, so a caller who edits it changes this object and whatever a
     * later writeToParcel sends.
     */
    public List<String> getACTIVITYRECOMMENDPRODUCTLIST() {
        return ACTIVITYRECOMMENDPRODUCTLIST;
    }

    public void setACTIVITYRECOMMENDPRODUCTLIST(List<String> ACTIVITYRECOMMENDPRODUCTLIST) {
        this.ACTIVITYRECOMMENDPRODUCTLIST = ACTIVITYRECOMMENDPRODUCTLIST;
    }

    public int getIS_OPEN_SIGN_LEVEL_LIMIT() {
        return IS_OPEN_SIGN_LEVEL_LIMIT;
    }

    public void setIS_OPEN_SIGN_LEVEL_LIMIT(int IS_OPEN_SIGN_LEVEL_LIMIT) {
        this.IS_OPEN_SIGN_LEVEL_LIMIT = IS_OPEN_SIGN_LEVEL_LIMIT;
    }

    public int getCRM_USER_LEVEL_SORT_NO() {
        return CRM_USER_LEVEL_SORT_NO;
    }

    public void setCRM_USER_LEVEL_SORT_NO(int CRM_USER_LEVEL_SORT_NO) {
        this.CRM_USER_LEVEL_SORT_NO = CRM_USER_LEVEL_SORT_NO;
    }

    public String getCRM_USER_LEVEL_COPYWRITING() {
        return CRM_USER_LEVEL_COPYWRITING;
    }

    public void setCRM_USER_LEVEL_COPYWRITING(String CRM_USER_LEVEL_COPYWRITING) {
        this.CRM_USER_LEVEL_COPYWRITING = CRM_USER_LEVEL_COPYWRITING;
    }

    public String getOPEN_PUSH_TIME() {
        return OPEN_PUSH_TIME;
    }

    public void setOPEN_PUSH_TIME(String OPEN_PUSH_TIME) {
        this.OPEN_PUSH_TIME = OPEN_PUSH_TIME;
    }

    public List<String> getPRODUCTLIST() {
        return PRODUCTLIST;
    }

    public void setPRODUCTLIST(List<String> PRODUCTLIST) {
        this.PRODUCTLIST = PRODUCTLIST;
    }

    public List<ImgTextVo> getACTIVITYFLOORLIST() {
        return ACTIVITYFLOORLIST;
    }

    public void setACTIVITYFLOORLIST(List<ImgTextVo> ACTIVITYFLOORLIST) {
        this.ACTIVITYFLOORLIST = ACTIVITYFLOORLIST;
    }

    public int getDESC_SHOW_TYPE() {
        return DESC_SHOW_TYPE;
    }

    public void setDESC_SHOW_TYPE(int DESC_SHOW_TYPE) {
        this.DESC_SHOW_TYPE = DESC_SHOW_TYPE;
    }

    public boolean isISOPEN_PUSH_TIME() {
        return ISOPEN_PUSH_TIME;
    }

    public void setISOPEN_PUSH_TIME(boolean ISOPEN_PUSH_TIME) {
        this.ISOPEN_PUSH_TIME = ISOPEN_PUSH_TIME;
    }

    public String getOUTSIDEVIDEO() {
        return OUTSIDEVIDEO;
    }

    public void setOUTSIDEVIDEO(String OUTSIDEVIDEO) {
        this.OUTSIDEVIDEO = OUTSIDEVIDEO;
    }

    public String getVIDEOCOVER() {
        return VIDEOCOVER;
    }

    public void setVIDEOCOVER(String VIDEOCOVER) {
        this.VIDEOCOVER = VIDEOCOVER;
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so for example null gives false, ""
     * gives false, and " " (one space) gives true.
     */
    public boolean haveVideo() {
        if (TextUtils.isEmpty(getOUTSIDEVIDEO())) {
            return false;
        }
        return true;
    }

    public String getSORT_IN_STORE() {
        return SORT_IN_STORE;
    }

    public void setSORT_IN_STORE(String SORT_IN_STORE) {
        this.SORT_IN_STORE = SORT_IN_STORE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public int getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(int PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public int getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public int getDISTRICT_ID() {
        return DISTRICT_ID;
    }

    public void setDISTRICT_ID(int DISTRICT_ID) {
        this.DISTRICT_ID = DISTRICT_ID;
    }

    public String getTPROVINCE() {
        return TPROVINCE;
    }

    public void setTPROVINCE(String TPROVINCE) {
        this.TPROVINCE = TPROVINCE;
    }

    public int getTPROVINCE_ID() {
        return TPROVINCE_ID;
    }

    public void setTPROVINCE_ID(int TPROVINCE_ID) {
        this.TPROVINCE_ID = TPROVINCE_ID;
    }

    public String getTCITY() {
        return TCITY;
    }

    public void setTCITY(String TCITY) {
        this.TCITY = TCITY;
    }

    public int getTCITY_ID() {
        return TCITY_ID;
    }

    public void setTCITY_ID(int TCITY_ID) {
        this.TCITY_ID = TCITY_ID;
    }

    public String getTDISTRICT() {
        return TDISTRICT;
    }

    public void setTDISTRICT(String TDISTRICT) {
        this.TDISTRICT = TDISTRICT;
    }

    public int getTDISTRICT_ID() {
        return TDISTRICT_ID;
    }

    public void setTDISTRICT_ID(int TDISTRICT_ID) {
        this.TDISTRICT_ID = TDISTRICT_ID;
    }

    public int getHAS_ADDITIONAL_URL() {
        return HAS_ADDITIONAL_URL;
    }

    /**
     * This setter and the next four return this, so they can be chained, e.g.
     * setH5URL(a).setACTIVE_STORE(b); the other setters return void and cannot.
     */
    public StoreActivityListVo setHAS_ADDITIONAL_URL(int HAS_ADDITIONAL_URL) {
        this.HAS_ADDITIONAL_URL = HAS_ADDITIONAL_URL;
        return this;
    }

    public String getADDITIONAL_H5_URL() {
        return ADDITIONAL_H5_URL;
    }

    public StoreActivityListVo setADDITIONAL_H5_URL(String ADDITIONAL_H5_URL) {
        this.ADDITIONAL_H5_URL = ADDITIONAL_H5_URL;
        return this;
    }

    public String getADDITIONAL_APP_URL() {
        return ADDITIONAL_APP_URL;
    }

    public StoreActivityListVo setADDITIONAL_APP_URL(String ADDITIONAL_APP_URL) {
        this.ADDITIONAL_APP_URL = ADDITIONAL_APP_URL;
        return this;
    }

    public List<ActiveStoreVo> getACTIVE_STORE() {
        return ACTIVE_STORE;
    }

    public StoreActivityListVo setACTIVE_STORE(List<ActiveStoreVo> ACTIVE_STORE) {
        this.ACTIVE_STORE = ACTIVE_STORE;
        return this;
    }

    public String getH5URL() {
        return H5URL;
    }

    /**
     * The parameter is named h5URL, so this.H5URL is needed to tell the field apart from it.
     */
    public StoreActivityListVo setH5URL(String h5URL) {
        this.H5URL = h5URL;
        return this;
    }

    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public int getACTION_TYPE() {
        return ACTION_TYPE;
    }

    public void setACTION_TYPE(int ACTION_TYPE) {
        this.ACTION_TYPE = ACTION_TYPE;
    }

    public int getONLINE() {
        return ONLINE;
    }

    public void setONLINE(int ONLINE) {
        this.ONLINE = ONLINE;
    }

    public int getSIGN_TIME_LIMIT() {
        return SIGN_TIME_LIMIT;
    }

    public void setSIGN_TIME_LIMIT(int SIGN_TIME_LIMIT) {
        this.SIGN_TIME_LIMIT = SIGN_TIME_LIMIT;
    }

    public int getSIGN_NUNBER_LIMIT() {
        return SIGN_NUNBER_LIMIT;
    }

    public void setSIGN_NUNBER_LIMIT(int SIGN_NUNBER_LIMIT) {
        this.SIGN_NUNBER_LIMIT = SIGN_NUNBER_LIMIT;
    }

    public String getSIGN_TIME_BEGIN() {
        return SIGN_TIME_BEGIN;
    }

    public void setSIGN_TIME_BEGIN(String SIGN_TIME_BEGIN) {
        this.SIGN_TIME_BEGIN = SIGN_TIME_BEGIN;
    }

    public String getSIGN_TIME_END() {
        return SIGN_TIME_END;
    }

    public void setSIGN_TIME_END(String SIGN_TIME_END) {
        this.SIGN_TIME_END = SIGN_TIME_END;
    }

    public boolean isISSIGNUP() {
        return ISSIGNUP;
    }

    public void setISSIGNUP(boolean ISSIGNUP) {
        this.ISSIGNUP = ISSIGNUP;
    }

    public int getSIGNUPSTATUS() {
        return SIGNUPSTATUS;
    }

    public void setSIGNUPSTATUS(int SIGNUPSTATUS) {
        this.SIGNUPSTATUS = SIGNUPSTATUS;
    }

    public int getSIGNUPCOUNT() {
        return SIGNUPCOUNT;
    }

    public void setSIGNUPCOUNT(int SIGNUPCOUNT) {
        this.SIGNUPCOUNT = SIGNUPCOUNT;
    }

    public int getPKID() {
        return PKID;
    }

    public void setPKID(int PKID) {
        this.PKID = PKID;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getACTIVITY_STATUS() {
        return ACTIVITY_STATUS;
    }

    public void setACTIVITY_STATUS(int ACTIVITY_STATUS) {
        this.ACTIVITY_STATUS = ACTIVITY_STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDESC() {
        return DESC;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public String getH5_DESC() {
        return H5_DESC;
    }

    /**
     * No this qualifier is needed because the parameter h5_DESC differs in case from the field
     * H5_DESC.
     */
    public void setH5_DESC(String h5_DESC) {
        H5_DESC = h5_DESC;
    }

    public String getBDATE() {
        return BDATE;
    }

    public void setBDATE(String BDATE) {
        this.BDATE = BDATE;
    }

    public String getEDATE() {
        return EDATE;
    }

    public void setEDATE(String EDATE) {
        this.EDATE = EDATE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public List<ImageListVo> getIMGLIST() {
        return IMGLIST;
    }

    public void setIMGLIST(List<ImageListVo> IMGLIST) {
        this.IMGLIST = IMGLIST;
    }

    public String getMINIPROG_URL() {
        return MINIPROG_URL;
    }

    public void setMINIPROG_URL(String MINIPROG_URL) {
        this.MINIPROG_URL = MINIPROG_URL;
    }

    public String getQRCODE_URL() {
        return QRCODE_URL;
    }

    public void setQRCODE_URL(String QRCODE_URL) {
        this.QRCODE_URL = QRCODE_URL;
    }

    /**
     * Leaves every field at its Java default; callers or a JSON mapper fill them through setters
     * or the public fields.
     */
    public StoreActivityListVo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
     * moved must change both methods at the same position, or every later read lands on the wrong
     * bytes and gets wrong values or fails.
     */
    protected StoreActivityListVo(Parcel in) {
        PKID = in.readInt();
        STORE_CODE = in.readString();
        TYPE = in.readInt();
        ACTIVITY_STATUS = in.readInt();
        TITLE = in.readString();
        DESC = in.readString();
        H5_DESC = in.readString();
        BDATE = in.readString();
        EDATE = in.readString();
        ADDRESS = in.readString();
        MINIPROG_URL = in.readString();
        QRCODE_URL = in.readString();
        H5URL = in.readString();
        // Rebuilds each element with that type's CREATOR; if writeTypedList was given null, this
        // returns null rather than an empty list.
        IMGLIST = in.createTypedArrayList(ImageListVo.CREATOR);
        ACTIVE_STORE = in.createTypedArrayList(ActiveStoreVo.CREATOR);
        IMG = in.readString();
        ACTION_TYPE = in.readInt();
        ONLINE = in.readInt();
        SIGN_TIME_LIMIT = in.readInt();
        SIGN_NUNBER_LIMIT = in.readInt();
        SIGN_TIME_BEGIN = in.readString();
        SIGN_TIME_END = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        ISSIGNUP = in.readByte() != 0;
        SIGNUPSTATUS = in.readInt();
        SIGNUPCOUNT = in.readInt();
        SIGN_NUMBER = in.readInt();
        HAS_ADDITIONAL_URL = in.readInt();
        ADDITIONAL_H5_URL = in.readString();
        ADDITIONAL_APP_URL = in.readString();
        SORT_IN_STORE = in.readString();
        PROVINCE = in.readString();
        PROVINCE_ID = in.readInt();
        CITY = in.readString();
        CITY_ID = in.readInt();
        DISTRICT = in.readString();
        DISTRICT_ID = in.readInt();
        TPROVINCE = in.readString();
        TPROVINCE_ID = in.readInt();
        TCITY = in.readString();
        TCITY_ID = in.readInt();
        TDISTRICT = in.readString();
        TDISTRICT_ID = in.readInt();
        OUTSIDEVIDEO = in.readString();
        VIDEOCOVER = in.readString();
        DESC_SHOW_TYPE = in.readInt();
        ISOPEN_PUSH_TIME = in.readByte() != 0;
        ACTIVITYFLOORLIST = in.createTypedArrayList(ImgTextVo.CREATOR);
        // Recreates the string list that writeStringList wrote; a null list comes back as null.
        PRODUCTLIST = in.createStringArrayList();
        OPEN_PUSH_TIME = in.readString();
        ACTIVITYRECOMMENDPRODUCTLIST = in.createStringArrayList();
        IS_OPEN_SIGN_LEVEL_LIMIT = in.readInt();
        CRM_USER_LEVEL_SORT_NO = in.readInt();
        CRM_USER_LEVEL_COPYWRITING = in.readString();
        // Lottery items come back through LotteryModelVo.CREATOR, in the same slot where
        // writeToParcel calls writeTypedList(LOTTERYLIST).
        LOTTERYLIST = in.createTypedArrayList(LotteryModelVo.CREATOR);
        TURNTABLE_ID = in.readInt();
        IS_OPEN_CHECK_UP = in.readInt();
        IS_DEFAULTTURNTABLE = in.readInt();
        IS_NOTDEFAULTTURNTABLE = in.readInt();
        IS_LUCK_DRAW = in.readByte() != 0;
        MINI_PAGEPATH = in.readString();
        MINI_URLLINK = in.readString();
        GUID = in.readString();
        CHECK_IN_STATUS = in.readInt();
        CHECK_IN_TIME = in.readString();
        SHAREPICTURES = in.readString();
        // Last read, matching the last write in writeToParcel; a new field belongs after this in
        // both places.
        storeHousekeeperName = in.readString();
    }

    public int getSIGN_NUMBER() {
        return SIGN_NUMBER;
    }

    public void setSIGN_NUMBER(int SIGN_NUMBER) {
        this.SIGN_NUMBER = SIGN_NUMBER;
    }

    public List<LotteryModelVo> getLOTTERYLIST() {
        return LOTTERYLIST;
    }

    public void setLOTTERYLIST(List<LotteryModelVo> LOTTERYLIST) {
        this.LOTTERYLIST = LOTTERYLIST;
    }

    public int getIS_DEFAULTTURNTABLE() {
        return IS_DEFAULTTURNTABLE;
    }

    public void setIS_DEFAULTTURNTABLE(int IS_DEFAULTTURNTABLE) {
        this.IS_DEFAULTTURNTABLE = IS_DEFAULTTURNTABLE;
    }

    public int getIS_NOTDEFAULTTURNTABLE() {
        return IS_NOTDEFAULTTURNTABLE;
    }

    public void setIS_NOTDEFAULTTURNTABLE(int IS_NOTDEFAULTTURNTABLE) {
        this.IS_NOTDEFAULTTURNTABLE = IS_NOTDEFAULTTURNTABLE;
    }

    /**
     * flags is ignored; every field is written unconditionally in the fixed sequence the Parcel
     * constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PKID);
        dest.writeString(STORE_CODE);
        dest.writeInt(TYPE);
        dest.writeInt(ACTIVITY_STATUS);
        dest.writeString(TITLE);
        dest.writeString(DESC);
        dest.writeString(H5_DESC);
        dest.writeString(BDATE);
        dest.writeString(EDATE);
        dest.writeString(ADDRESS);
        dest.writeString(MINIPROG_URL);
        dest.writeString(QRCODE_URL);
        dest.writeString(H5URL);
        // Writes a size, then each element through its own writeToParcel; a null list is written
        // as a marker that reads back as null.
        dest.writeTypedList(IMGLIST);
        dest.writeTypedList(ACTIVE_STORE);
        dest.writeString(IMG);
        dest.writeInt(ACTION_TYPE);
        dest.writeInt(ONLINE);
        dest.writeInt(SIGN_TIME_LIMIT);
        dest.writeInt(SIGN_NUNBER_LIMIT);
        dest.writeString(SIGN_TIME_BEGIN);
        dest.writeString(SIGN_TIME_END);
        // A boolean becomes one byte: true writes 1, false writes 0.
        dest.writeByte((byte) (ISSIGNUP ? 1 : 0));
        dest.writeInt(SIGNUPSTATUS);
        dest.writeInt(SIGNUPCOUNT);
        dest.writeInt(SIGN_NUMBER);
        dest.writeInt(HAS_ADDITIONAL_URL);
        dest.writeString(ADDITIONAL_H5_URL);
        dest.writeString(ADDITIONAL_APP_URL);
        dest.writeString(SORT_IN_STORE);
        dest.writeString(PROVINCE);
        dest.writeInt(PROVINCE_ID);
        dest.writeString(CITY);
        dest.writeInt(CITY_ID);
        dest.writeString(DISTRICT);
        dest.writeInt(DISTRICT_ID);
        dest.writeString(TPROVINCE);
        dest.writeInt(TPROVINCE_ID);
        dest.writeString(TCITY);
        dest.writeInt(TCITY_ID);
        dest.writeString(TDISTRICT);
        dest.writeInt(TDISTRICT_ID);
        dest.writeString(OUTSIDEVIDEO);
        dest.writeString(VIDEOCOVER);
        dest.writeInt(DESC_SHOW_TYPE);
        dest.writeByte((byte) (ISOPEN_PUSH_TIME ? 1 : 0));
        dest.writeTypedList(ACTIVITYFLOORLIST);
        // The two string lists sit either side of OPEN_PUSH_TIME; swapping these three lines
        // without changing the reader would misread them.
        dest.writeStringList(PRODUCTLIST);
        dest.writeString(OPEN_PUSH_TIME);
        dest.writeStringList(ACTIVITYRECOMMENDPRODUCTLIST);
        dest.writeInt(IS_OPEN_SIGN_LEVEL_LIMIT);
        dest.writeInt(CRM_USER_LEVEL_SORT_NO);
        dest.writeString(CRM_USER_LEVEL_COPYWRITING);
        dest.writeTypedList(LOTTERYLIST);
        dest.writeInt(TURNTABLE_ID);
        dest.writeInt(IS_OPEN_CHECK_UP);
        dest.writeInt(IS_DEFAULTTURNTABLE);
        dest.writeInt(IS_NOTDEFAULTTURNTABLE);
        dest.writeByte((byte) (IS_LUCK_DRAW ? 1 : 0));
        dest.writeString(MINI_PAGEPATH);
        dest.writeString(MINI_URLLINK);
        dest.writeString(GUID);
        dest.writeInt(CHECK_IN_STATUS);
        dest.writeString(CHECK_IN_TIME);
        dest.writeString(SHAREPICTURES);
        // Final field of the stream, paired with the last readString in the Parcel constructor.
        dest.writeString(storeHousekeeperName);
    }

    /**
     * 0 declares that the written contents hold no file descriptors, which is true since only
     * ints, bytes, strings and lists of these objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field named CREATOR when it unparcels the class, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<StoreActivityListVo> CREATOR = new Creator<StoreActivityListVo>() {
        @Override
        public StoreActivityListVo createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which consumes the fields in order.
            return new StoreActivityListVo(in);
        }

        @Override
        public StoreActivityListVo[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new StoreActivityListVo[size];
        }
    };

    /**
     * Boxes PKID into an Integer, so two instances with the same PKID give equal ids; an object
     * never given a key yields 0.
     */
    @Override
    public Integer id() {
        return getPKID();
    }
}
