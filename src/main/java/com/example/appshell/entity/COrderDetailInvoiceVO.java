/*
 * Invoice info as two int codes, IS_NEED_INVOICE and INVOICE_TYPE, read-only here and 0 until set.
 */
package com.example.appshell.entity;

public class COrderDetailInvoiceVO {
    private int IS_NEED_INVOICE;
    private int INVOICE_TYPE;

    public int getIS_NEED_INVOICE() {
        return IS_NEED_INVOICE;
    }

    public int getINVOICE_TYPE() {
        return INVOICE_TYPE;
    }
}
