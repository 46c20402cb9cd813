/*
 * Keeps the product filter's chosen tags in one process-wide instance, grouped by attribute key.
 * Screens save or remove tags per key, turn the stored tags, optionally with one key overridden,
 * into the query's PRODUCT_ATTRS, and map the stored tags back to positions in freshly loaded
 * option rows. Two tags count as the same when attribute key, code and name all match.
 */
package com.example.appshell.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.example.appshell.entity.CBrandAttrOptionsVO;
import com.example.appshell.entity.CProductAttrOptionsVO;
import com.example.appshell.entity.request.CProductParamVO;
import com.example.appshell.entity.TagVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tags chosen in the product filter dialog, kept per attribute key (BRAND_CODE, SERIES,
 * CUSTOM_PRICE, ...), and how they become the product query's attribute conditions.
 */
public class ProductFilterManages {

    private static ProductFilterManages instance;
    /**
     * Insertion-ordered, so getDataListAll returns tags key by key in the order each key was first
     * saved. Re-saving a key keeps its place. Empty lists are never stored.
     */
    private final Map<String, List<TagVO>> mMap = new LinkedHashMap<>();

    public static synchronized ProductFilterManages getInstance(Context context) {
        if (instance == null) instance = new ProductFilterManages();
        return instance;
    }

    /**
     * Returns the stored list itself, or null for a key with no tags, so changes to it alter the
     * stored selection.
     */
    public List<TagVO> getDataListByKey(String key) {
        return mMap.get(key);
    }

    public List<TagVO> getDataListAll() {
        List<TagVO> all = new ArrayList<>();
        for (List<TagVO> tags : mMap.values()) all.addAll(tags);
        return all;
    }

    /**
     * A null or empty list removes the key, which keeps the no-empty-lists rule. Other lists are
     * copied, so later edits by the caller do not leak in.
     */
    public void saveDataToMap(String key, List<TagVO> tags) {
        if (tags == null || tags.isEmpty()) mMap.remove(key);
        else mMap.put(key, new ArrayList<>(tags));
    }

    public void deleteDataFromMapByKey(String key) {
        mMap.remove(key);
    }

    /**
     * Walks backwards so that removing an element does not shift the ones still to be checked.
     * Every matching duplicate is removed, and a key left empty is dropped.
     */
    public void deleteDataFromMap(TagVO tag) {
        List<TagVO> tags = mMap.get(tag.getProduct_attr_key());
        if (tags == null) return;
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (same(tags.get(i), tag)) tags.remove(i);
        }
        if (tags.isEmpty()) mMap.remove(tag.getProduct_attr_key());
    }

    public void clearData() {
        mMap.clear();
    }

    /** Sets the query's conditions to the stored tags with this key's tags replaced. */
    public void buildCondition(CProductParamVO param, String key, List<TagVO> tags) {
        // Works on a copy, so the stored selection is unchanged. This lets a query be built from a
        // pending choice before it is saved.
        Map<String, List<TagVO>> map = new LinkedHashMap<>(mMap);
        if (tags == null || tags.isEmpty()) map.remove(key);
        else map.put(key, tags);
        param.setPRODUCT_ATTRS(conditions(map));
    }

    /**
     * Unlike buildCondition, this removes the tag from the stored selection itself before
     * building.
     */
    public void buildConditionAfterRemove(CProductParamVO param, TagVO removed) {
        deleteDataFromMap(removed);
        param.setPRODUCT_ATTRS(conditions(mMap));
    }

    private static Map<String, List<String>> conditions(Map<String, List<TagVO>> map) {
        // A HashMap, so the order of the keys is not carried into the query.
        Map<String, List<String>> conditions = new HashMap<>();
        for (Map.Entry<String, List<TagVO>> entry : map.entrySet()) {
            List<String> values = new ArrayList<>();
            for (TagVO tag : entry.getValue()) {
                // A custom price keeps "min-max" in its title; other tags are identified by code.
                values.add("CUSTOM_PRICE".equals(entry.getKey()) ? tag.getTitle() : tag.getCode());
            }
            // A BRAND_CODE entry with tags coded B1 and B2 becomes "BRAND_CODE" → [B1, B2]. A
            // CUSTOM_PRICE tag titled "100-500" becomes "CUSTOM_PRICE" → ["100-500"].
            conditions.put(entry.getKey(), values);
        }
        return conditions;
    }

    /**
     * Writes each row's selected positions from the stored tags, so a reopened filter shows the
     * earlier choices.
     */
    public void matchSelectedDataToOriginalOther(List<CProductAttrOptionsVO> rows) {
        if (rows == null) return;
        for (CProductAttrOptionsVO row : rows) {
            row.setSelectedList(selected(row.getProduct_attr_key(), row.getTagVOs()));
        }
    }

    public void matchSelectedDataToOriginalWithBrand(List<CBrandAttrOptionsVO> rows) {
        if (rows == null) return;
        for (CBrandAttrOptionsVO row : rows) {
            row.setSelectedList(selected(row.getPropertyKey(), row.getTagVOs()));
        }
    }

    /** Positions of the row's tags that are stored under the key. */
    private int[] selected(String key, List<TagVO> tags) {
        // For row tags [x, y, z] with z and x stored, the result is [0, 2]. Positions follow the
        // row's order, and the break adds each position at most once even if stored tags repeat.
        List<TagVO> stored = mMap.get(key);
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; stored != null && tags != null && i < tags.size(); i++) {
            for (TagVO tag : stored) {
                if (same(tag, tags.get(i))) {
                    positions.add(i);
                    break;
                }
            }
        }
        int[] result = new int[positions.size()];
        for (int i = 0; i < result.length; i++) result[i] = positions.get(i);
        return result;
    }

    private static boolean same(TagVO a, TagVO b) {
        // Title is not compared, so tags that differ only by title count as the same.
        return TextUtils.equals(a.getProduct_attr_key(), b.getProduct_attr_key()) && TextUtils.equals(a.getCode(), b.getCode())
                && TextUtils.equals(a.getName(), b.getName());
    }
}
