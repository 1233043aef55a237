// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** What the phone is registered as: its SEOS id (getSeosId(), also b()). */
public class OrigoEndpointInfo {
    private final String seosId;

    public OrigoEndpointInfo(String seosId) {
        this.seosId = seosId;
    }

    public String getSeosId() {
        return seosId;
    }

    public String b() {
        return seosId;
    }
}
