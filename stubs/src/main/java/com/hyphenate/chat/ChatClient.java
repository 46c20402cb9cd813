// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * No helpdesk server is reachable: init keeps the options, login keeps a session for the account it is given once init
 * has run, logout ends it; each account has its own conversations on this device.
 */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final Map<String, ChatManager> chatManagers = new HashMap<>();
    private Options options;
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void login(String userName, String password, Callback callback) {
        if (options == null || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callback.onError(1, options == null ? "sdk not initialized" : "invalid user name or password");
            return;
        }
        // No server checks the password here; any non-empty pair logs in, where the helpdesk SDK
        // signs in against its server.
        currentUser = userName;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        // unbindToken is ignored, as no push token is bound here.
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    /** The tenant given at init. */
    public String tenantId() {
        return options == null ? null : options.tenantId;
    }

    /** The conversations of the account logged in. */
    public ChatManager chatManager() {
        ChatManager chatManager = chatManagers.get(currentUser);
        if (chatManager == null) chatManagers.put(currentUser, chatManager = new ChatManager());
        return chatManager;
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
