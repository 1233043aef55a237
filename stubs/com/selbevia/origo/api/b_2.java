// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

import uk.HceConfig;

/** The SDK configuration: application id, software version and NFC settings (made by a_2). */
public final class b_2 {
    final String applicationId;
    final String softwareVersion;
    final HceConfig hceConfig;

    b_2(String applicationId, String softwareVersion, HceConfig hceConfig) {
        this.applicationId = applicationId;
        this.softwareVersion = softwareVersion;
        this.hceConfig = hceConfig;
    }

    /** Builder: c(applicationId), b(softwareVersion), d(hceConfig), a() builds. */
    public static final class a_2 {
        private String applicationId;
        private String softwareVersion;
        private HceConfig hceConfig;

        public a_2 c(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public a_2 b(String softwareVersion) {
            this.softwareVersion = softwareVersion;
            return this;
        }

        public a_2 d(HceConfig hceConfig) {
            this.hceConfig = hceConfig;
            return this;
        }

        public b_2 a() {
            return new b_2(applicationId, softwareVersion, hceConfig);
        }
    }
}
