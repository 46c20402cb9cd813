/*
 * Wraps one keyword string.
 */
package com.example.appshell.entity;

public class SearchHistory {
    private String keyword;

    public SearchHistory(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the keyword itself, so toString-based rendering shows it; null when built with null.
     */
    @Override
    public String toString() {
        return keyword;
    }
}
