/*
 * Wraps a read-only LIST of EvaluateConfigDetailsVo, which is null if never filled.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class EvaluateConfigVo {
    private List<EvaluateConfigDetailsVo> LIST;

    public List<EvaluateConfigDetailsVo> getLIST() {
        return LIST;
    }
}
