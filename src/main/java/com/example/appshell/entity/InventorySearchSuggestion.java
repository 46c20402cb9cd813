/*
 * Wraps one suggested search word and exposes it only through toString().
 */
package com.example.appshell.entity;

public class InventorySearchSuggestion {
    private String assoic_word;

    /** The word is what the list shows and what a click searches for. */
    @Override
    public String toString() {
        return assoic_word;
    }
}
