/*
 * Wraps a store activity list one level deep: RESULT holds the list, so callers must check RESULT
 * for null before reaching the list.
 */
package com.example.appshell.entity;

import com.example.appshell.storerelated.data.StoreActivityListVo;

import java.util.List;

public class ButlerStoreActivityVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private List<StoreActivityListVo> STORE_ACTIVITY_LIST;

        public List<StoreActivityListVo> getSTORE_ACTIVITY_LIST() {
            return STORE_ACTIVITY_LIST;
        }
    }
}
