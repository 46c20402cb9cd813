/*
 * Holds OrderNo, Channel, ClientIp and SuccessUrl set through chained setters. OrderNo is the only
 * value with a getter.
 */
package com.example.appshell.entity.request;

public class COrderPayParamVO {
    private String OrderNo;
    private int Channel;
    private String ClientIp;
    private String SuccessUrl;

    public String getOrderNo() {
        return OrderNo;
    }

    public COrderPayParamVO setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
        return this;
    }

    public COrderPayParamVO setChannel(int Channel) {
        this.Channel = Channel;
        return this;
    }

    public COrderPayParamVO setClientIp(String ClientIp) {
        this.ClientIp = ClientIp;
        return this;
    }

    public COrderPayParamVO setSuccessUrl(String SuccessUrl) {
        this.SuccessUrl = SuccessUrl;
        return this;
    }
}
