/*
 * Plain mutable holder for a status, an error message and an untyped result, with setters that
 * return this for chaining; the err_msg accessors read and write the errMsg field.
 */
package com.example.appshell.net.entity;

public class XaResult7 {

    private String status;
    private String errMsg;
    private Object result;

    public String getStatus() {
        return status;
    }

    public XaResult7 setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getErr_msg() {
        return errMsg;
    }

    public XaResult7 setErr_msg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public Object getResult() {
        return result;
    }

    public XaResult7 setResult(Object result) {
        this.result = result;
        return this;
    }
}
