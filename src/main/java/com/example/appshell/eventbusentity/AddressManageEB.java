package com.example.appshell.eventbusentity;

import com.example.appshell.entity.WAddressManageVO;

public class AddressManageEB extends BaseEB {
    private final WAddressManageVO mWAddressManageVO;

    public AddressManageEB(int status, WAddressManageVO vo) {
        super(status);
        mWAddressManageVO = vo;
    }

    public WAddressManageVO getWAddressManageVO() {
        return mWAddressManageVO;
    }
}
