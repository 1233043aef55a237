// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.gatt;

import java.util.HashSet;

/** Told of the GATT connections, discoveries, reads and writes that the SDK asked for. */
public interface INAOGattListener {
    void onConnected(String deviceAddress);

    void onDisconnected(String deviceAddress);

    void onServicesDiscovered(String deviceAddress, HashSet<String> characteristics);

    void onReadAttribute(String deviceAddress, String characteristic, byte[] value);

    void onWriteAttribute(String deviceAddress, String characteristic);

    void onGattError(String deviceAddress, int status);
}
