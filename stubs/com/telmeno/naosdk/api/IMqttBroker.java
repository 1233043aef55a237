// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** The MQTT transport that the SDK's engine sends its data through. */
public abstract class IMqttBroker {
    public abstract void connect(String url, String username, String password);

    public abstract boolean isConnected(String clientId);

    public abstract void disconnect(String clientId);

    public abstract boolean send(String altid, String topic, byte[] payload);

    public abstract void setCallback(IMqttCallback callback);

    public abstract void subsrcibe(String altid, String topic);

    public abstract void unsubsrcibe(String altid, String topic);
}
