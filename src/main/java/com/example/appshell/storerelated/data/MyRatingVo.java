/*
 * Wraps a list of MyRatingItem, a CustomerTopic subclass that adds no members, so each item reads
 * exactly like a CustomerTopic.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class MyRatingVo {
    private List<MyRatingItem> STOREEVALUATELIST;

    public List<MyRatingItem> getSTOREEVALUATELIST() {
        return STOREEVALUATELIST;
    }

    public static class MyRatingItem extends CustomerTopic {
    }
}
