/*
 * Wraps a list of WAddressManageVO, returned as the stored reference.
 */
package com.example.appshell.entity;

import java.util.List;

public class WAddressManageListVO {
    private List<WAddressManageVO> Address;

    public List<WAddressManageVO> getAddress() {
        return Address;
    }
}
