/*
 * Holds TOKEN, CART_TYPE and a list of long PKID_LIST values, set through chained setters.
 */
package com.example.appshell.entity.request;

import java.util.List;

public class COrderPreParamVO {
    private String TOKEN;
    private int CART_TYPE;
    private List<Long> PKID_LIST;

    public COrderPreParamVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public COrderPreParamVO setCART_TYPE(int CART_TYPE) {
        this.CART_TYPE = CART_TYPE;
        return this;
    }

    /**
     * The list reference is kept as given, not copied, and may be null.
     */
    public COrderPreParamVO setPKID_LIST(List<Long> PKID_LIST) {
        this.PKID_LIST = PKID_LIST;
        return this;
    }
}
