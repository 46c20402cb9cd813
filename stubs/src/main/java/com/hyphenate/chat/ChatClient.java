// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.chat;

import android.content.Context;

/** No chat server is reachable: init keeps the options and no session is ever opened. */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private Options options;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean consoleLog;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }
    }
}
