/*
 * Activity fields with getters only, plus an extra WRetailStoreVO that callers attach through
 * setExtra.
 */
package com.example.appshell.entity;

public class StoreActivityVo {
    private int ACTIVITY_ID;
    private String TITLE;
    private String IMG_URL;
    /**
     * Kept as strings; nothing here parses or compares these dates.
     */
    private String BDATE;
    private String EDATE;
    /**
     * Transient, so Java serialization leaves it out and it reads null after deserialization.
     */
    private transient WRetailStoreVO extra;

    public int getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public String getBDATE() {
        return BDATE;
    }

    public String getEDATE() {
        return EDATE;
    }

    public WRetailStoreVO getExtra() {
        return extra;
    }

    public void setExtra(WRetailStoreVO extra) {
        this.extra = extra;
    }
}
