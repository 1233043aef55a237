// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

import java.util.HashMap;
import java.util.Map;

/** The beacon UUIDs of a site with their scan options ("timeUp", "timeDown"); none here. */
public class UuidMap {
    private final Map<String, String> options = new HashMap<>();

    public Map<String, String> getOptions() {
        return options;
    }
}
