/*
 * Converts score strings into half-star values for rating displays.
 */
package com.example.appshell.storerelated.widget;

public final class EvaluationUtils {
    private EvaluationUtils() {
    }

    /**
     * 评分字符串转为星级（0~5，按半星取整），无法解析时为 0
     */
    public static float evaluationNumber(String score) {
        float value;
        try {
            value = Float.parseFloat(score.trim());
        } catch (Exception e) {
            return 0f;
        }
        value = Math.max(0f, Math.min(5f, value));
        // Example: "4.3" doubles to 8.6, rounds to 9 and halves to 4.5, while "7" is clamped to 5
        // first.
        return Math.round(value * 2) / 2f;
    }
}
