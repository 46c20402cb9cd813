/*
 * Holds inventory search hits as name, sku and image strings, plus an int count. The count is read
 * separately from the list, so count and items.size() are independent values.
 */
package com.example.appshell.entity;

import java.util.List;

public class InventorySearchResult {
    private List<ItemsBean> items;
    private int count;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public static class ItemsBean {
        private String name;
        private String sku;
        private String image;

        public String getName() {
            return name;
        }

        public String getSku() {
            return sku;
        }

        public String getImage() {
            return image;
        }
    }
}
