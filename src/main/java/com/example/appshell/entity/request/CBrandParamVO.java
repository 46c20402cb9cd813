/*
 * Collects CLASS, PAGE_INDEX and PAGE_SIZE through setters that each return this, so calls can be
 * chained. Nothing in the class reads the values back, and unset ints stay 0.
 */
package com.example.appshell.entity.request;

public class CBrandParamVO {
    private int CLASS;
    private int PAGE_INDEX;
    private int PAGE_SIZE;

    public CBrandParamVO setCLASS(int CLASS) {
        this.CLASS = CLASS;
        return this;
    }

    public CBrandParamVO setPAGE_INDEX(int PAGE_INDEX) {
        this.PAGE_INDEX = PAGE_INDEX;
        return this;
    }

    public CBrandParamVO setPAGE_SIZE(int PAGE_SIZE) {
        this.PAGE_SIZE = PAGE_SIZE;
        return this;
    }
}
