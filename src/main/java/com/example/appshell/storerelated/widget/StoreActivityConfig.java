/*
 * Mutable tuning values that StackLayoutManager reads on every layout pass.
 */
package com.example.appshell.storerelated.widget;

/**
 * StackLayoutManager 的参数
 */
public class StoreActivityConfig {
    /** 第二张卡片的缩放 */
    public float secondaryScale = 0.9f;
    /** 其后每张卡片再缩小的比例 */
    public float scaleRatio = 0.1f;
    /**
     * Number of cards shown behind the top one; it also sets the width reserved for peeking.
     */
    public int maxStackCount = 3;
    /** 初始位于顶部的位置 */
    public int initialStackCount;
    /** 相邻卡片露出的宽度（像素） */
    public int space;
    /** 顶部卡片移出时相对滑动距离的倍数 */
    public float parallex = 1f;
    public StoreActivityAlign align = StoreActivityAlign.RIGHT;
}
