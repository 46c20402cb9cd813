/*
 * Chooses the side on which cards behind the top card peek out.
 */
package com.example.appshell.storerelated.widget;

/**
 * 层叠卡片露出的方向
 */
public enum StoreActivityAlign {
    LEFT, RIGHT
}
