/*
 * Write-only parameters for fetching one activity's details: activity id, coordinates, city id and
 * store code.
 */
package com.example.appshell.storerelated.data;

public class GetStoreActivityDetailsParam {
    /**
     * Reads 0 if setACTIVITY_ID is never called; the String fields stay null.
     */
    private int ACTIVITY_ID;
    /**
     * The coordinates and CITY_ID are held as strings, not numbers.
     */
    private String LocalX;
    private String LocalY;
    private String CITY_ID;
    private String STORE_CODE;

    public void setACTIVITY_ID(int ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public void setLocalX(String LocalX) {
        this.LocalX = LocalX;
    }

    public void setLocalY(String LocalY) {
        this.LocalY = LocalY;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }
}
