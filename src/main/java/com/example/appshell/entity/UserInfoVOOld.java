/*
 * Eleven profile strings with getters only and no Parcelable support, unlike UserInfoVO, so an
 * instance cannot be put in a Parcel as is. Every field stays null unless filled from outside the
 * class, and the getters return those values unchanged.
 */
package com.example.appshell.entity;

public class UserInfoVOOld {
    private String Introducer;
    private String IntroducerCardMumber;
    private String Email;
    private String TypeOfCertificate;
    private String IdentityNumber;
    private String Industry;
    private String AnnualIncomeRange;
    private String MaritalStatus;
    private String Webchat;
    private String QQ;
    private String PurchaseMotive;

    public String getIntroducer() {
        return Introducer;
    }

    /**
     * Field and getter share the name IntroducerCardMumber; anything matching by name must use it
     * exactly.
     */
    public String getIntroducerCardMumber() {
        return IntroducerCardMumber;
    }

    public String getEmail() {
        return Email;
    }

    public String getTypeOfCertificate() {
        return TypeOfCertificate;
    }

    public String getIdentityNumber() {
        return IdentityNumber;
    }

    public String getIndustry() {
        return Industry;
    }

    public String getAnnualIncomeRange() {
        return AnnualIncomeRange;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public String getWebchat() {
        return Webchat;
    }

    public String getQQ() {
        return QQ;
    }

    public String getPurchaseMotive() {
        return PurchaseMotive;
    }
}
