// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** Keeps the messages sent on this device, one conversation a service number; nothing goes out or comes back. */
public class ChatManager {
    private final Map<String, Conversation> conversations = new HashMap<>();

    public void sendMessage(Message message) {
        getConversation(message.getTo()).getAllMessages().add(message);
    }

    public Conversation getConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) conversations.put(username, conversation = new Conversation());
        return conversation;
    }
}
