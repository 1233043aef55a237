// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** Told when the MQTT connection state changes ("connectionComplete", "connectionLost", ...). */
public interface IMqttCallback {
    void onConnectionChanged(String state);
}
