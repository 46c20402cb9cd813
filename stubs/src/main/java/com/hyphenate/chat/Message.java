// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.VisitorTrack;

/** A chat message the member sends; none arrives without a chat server. */
public class Message {
    private String text;
    private String to;
    private VisitorTrack track;

    public static Message createTxtSendMessage(String content, String toChatUsername) {
        Message message = new Message();
        message.text = content;
        message.to = toChatUsername;
        return message;
    }

    public void addContent(VisitorTrack track) {
        this.track = track;
    }

    public String getTo() {
        return to;
    }

    /** Read by the stand-in's chat screen. */
    public String getText() {
        return text;
    }

    /** Read by the stand-in's chat screen. */
    public VisitorTrack getTrack() {
        return track;
    }
}
