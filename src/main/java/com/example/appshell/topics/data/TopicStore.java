/*
 * One store attached to a topic: name, address and phone, all strings read only through getters.
 */
package com.example.appshell.topics.data;

public class TopicStore {
    private String STORE_NAME;
    private String ADDRESS;
    private String TEL;

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getTEL() {
        return TEL;
    }
}
