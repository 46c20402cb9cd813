/*
 * Result body with one long TOPIC value, readable only through its getter.
 */
package com.example.appshell.topics.data;

public class AddTopicResult {
    private long TOPIC;

    public long getTOPIC() {
        return TOPIC;
    }
}
