// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {
    /** Messages here carry no agent data, so there is no agent to report. */
    public static AgentInfo getAgentInfo(Message message) {
        return null;
    }
}
