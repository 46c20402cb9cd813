/*
 * Holds a list of pay-type entries whose natural order sorts them by Sort, lowest first.
 */
package com.example.appshell.entity;

import java.util.List;

public class AvailablePayTypeVo {
    private List<NetPayListBean> NetPayList;

    public List<NetPayListBean> getNetPayList() {
        return NetPayList;
    }

    public static class NetPayListBean implements Comparable<NetPayListBean> {
        private String Netpaycode;
        private String Valid;
        private int Sort;

        public String getNetpaycode() {
            return Netpaycode;
        }

        public String getValid() {
            return Valid;
        }

        @Override
        public int compareTo(NetPayListBean o) {
            // Integer.compare avoids the overflow that Sort - o.Sort could hit; e.g. Sort 3
            // against 1 gives a positive result, so the entry with 1 comes first. o must not be
            // null.
            return Integer.compare(Sort, o.Sort);
        }
    }
}
