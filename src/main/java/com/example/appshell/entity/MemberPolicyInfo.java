/*
 * Groups two titled links, PRIVACY and RULE, each a nested bean with its own title and URL
 * strings. Both parts are read-only and may be null independently, so callers should check each
 * one before reading its title or URL.
 */
package com.example.appshell.entity;

public class MemberPolicyInfo {
    private PRIVACYBean PRIVACY;
    private RULEBean RULE;

    public PRIVACYBean getPRIVACY() {
        return PRIVACY;
    }

    public RULEBean getRULE() {
        return RULE;
    }

    public static class PRIVACYBean {
        private String PRIVACY_TITLE;
        private String PRIVACY_URL;

        public String getPRIVACY_TITLE() {
            return PRIVACY_TITLE;
        }

        public String getPRIVACY_URL() {
            return PRIVACY_URL;
        }
    }

    public static class RULEBean {
        private String RULE_TITLE;
        private String RULE_URL;

        public String getRULE_TITLE() {
            return RULE_TITLE;
        }

        public String getRULE_URL() {
            return RULE_URL;
        }
    }
}
