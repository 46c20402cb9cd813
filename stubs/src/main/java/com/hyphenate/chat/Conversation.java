// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages with one service number, oldest first. */
public class Conversation {
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getAllMessages() {
        return messages;
    }
}
