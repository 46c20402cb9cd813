/*
 * Reply holder pairing a Topic list with a count.
 */
package com.example.appshell.topics.data;

import java.util.List;

/**
 * TopicApi.getTopicsBySku: the topics that show a product, and how many there are.
 */
public class SkuTopicList {

    private List<Topic> TOPICS;
    /**
     * A separate server value; nothing here ties it to the size of TOPICS.
     */
    private int SKUTOPICCOUNT;

    public List<Topic> getTOPICS() {
        return TOPICS;
    }

    public int getSKUTOPICCOUNT() {
        return SKUTOPICCOUNT;
    }
}
