/*
 * Models the located-city row. The two constants are status placeholders compared by identity, so
 * isLocated is true for any other instance, even one with the same name.
 */
package com.example.appshell.module.searchstore.item;

/**
 * 定位城市；POSITIONING 与 FAILED 只是状态，不可选
 */
public class PositioningCity extends City {

    public static final PositioningCity POSITIONING = new PositioningCity("定位中...", 0, 0);
    public static final PositioningCity FAILED = new PositioningCity("定位失败", 0, 0);

    public PositioningCity(String name, int provinceId, int cityId) {
        super(name, provinceId, cityId);
    }

    public boolean isLocated() {
        return this != POSITIONING && this != FAILED;
    }
}
