/*
 * Write-only parameters pairing an int TYPE, which defaults to 0, with a STORE_CODE.
 */
package com.example.appshell.storerelated.data;

public class GetStoreOrStaffThumbBusinessParam {
    private int TYPE;
    private String STORE_CODE;

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }
}
