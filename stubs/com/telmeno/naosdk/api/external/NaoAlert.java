// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** An alert fired by the geofencing service; it is known by its name. */
public class NaoAlert {
    private final String name;

    public NaoAlert(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
