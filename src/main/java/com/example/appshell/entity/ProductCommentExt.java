/*
 * Picks a level drawable for a member level string through one shared INSTANCE.
 */
package com.example.appshell.entity;

import com.example.appshell.R;

/**
 * Maps a commenter's member level text to the level card drawable, as MineFragment does.
 */
public class ProductCommentExt {
    public static final ProductCommentExt INSTANCE = new ProductCommentExt();

    /**
     * Matching is exact and case-sensitive: "Senior" gives ic_member_level5, but "senior", null or
     * any unknown text falls back to ic_member_level1.
     */
    public int memberLevelTextToResourceId(String memberLevel) {
        // The null check comes first because switching on a null String throws a
        // NullPointerException.
        if (memberLevel == null) {
            return R.drawable.ic_member_level1;
        }
        switch (memberLevel) {
            case "Common":
                return R.drawable.ic_member_level2;
            case "Primary":
                return R.drawable.ic_member_level3;
            case "Medium":
                return R.drawable.ic_member_level4;
            case "Senior":
                return R.drawable.ic_member_level5;
            case "Black":
                return R.drawable.ic_member_level6;
            default:
                return R.drawable.ic_member_level1;
        }
    }
}
