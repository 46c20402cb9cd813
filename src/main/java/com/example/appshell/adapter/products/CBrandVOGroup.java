/*
 * Builds the letter-indexed brand list used by the brand drawers. group buckets brands by the
 * letter a GroupKey returns, in a TreeMap ordered A to Z with "#" last, then wraps each bucket in
 * a new CBrandVO.
 */
package com.example.appshell.adapter.products;

import android.text.TextUtils;

import com.example.appshell.entity.CBrandVO;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Groups brands under their index letter: one group CBrandVO per letter (NAME and ENG_NAME are the
 * letter) whose childBrands are the brands, letters in A–Z order and "#" last.
 */
public final class CBrandVOGroup {

    /**
     * Maps a brand to its index letter; group uses the result as the bucket key without checking
     * it.
     */
    public interface GroupKey {
        String of(CBrandVO brand);
    }

    /** The first letter of the brand's Chinese name in pinyin, e.g. "浪琴" groups under "L". */
    public static final GroupKey ZH_GROUP_KEY = brand -> letter(TextUtils.isEmpty(brand.getNAME()) ? "" : Pinyin.toPinyin(brand.getNAME(), ""));

    private CBrandVOGroup() {
    }

    private static String letter(String text) {
        // Only the first character counts, upper-cased; an empty text, or anything outside A to Z
        // after upper-casing such as a digit, falls into "#".
        char c = text.isEmpty() ? '#' : Character.toUpperCase(text.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public static List<CBrandVO> group(List<CBrandVO> brands, GroupKey key) {
        // Equal keys compare as 0 first, so "#" against "#" is not pushed after itself; keys B, #,
        // A come out as A, B, #.
        Map<String, List<CBrandVO>> groups = new TreeMap<>((a, b) -> a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
        // A null list yields an empty result, and brands keep their input order inside each group.
        if (brands != null) {
            for (CBrandVO brand : brands) {
                String letter = key.of(brand);
                List<CBrandVO> list = groups.get(letter);
                if (list == null) groups.put(letter, list = new ArrayList<>());
                list.add(brand);
            }
        }
        List<CBrandVO> result = new ArrayList<>();
        for (Map.Entry<String, List<CBrandVO>> entry : groups.entrySet()) {
            result.add(new CBrandVO().setNAME(entry.getKey()).setENG_NAME(entry.getKey()).setChildBrands(entry.getValue()));
        }
        return result;
    }
}
