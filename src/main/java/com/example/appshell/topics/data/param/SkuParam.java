/*
 * Request body with a single SKU_CODE fixed at construction.
 */
package com.example.appshell.topics.data.param;

public class SkuParam {
    private String SKU_CODE;

    public SkuParam(String SKU_CODE) {
        this.SKU_CODE = SKU_CODE;
    }
}
