// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.gatt;

/** The GATT operations that the SDK's engine asks of the platform. */
public abstract class GattInterface {
    public abstract void clearGatt();

    public abstract boolean connect(String deviceAddress, boolean autoConnect);

    public abstract void disconnect(String deviceAddress);

    public abstract boolean discoverServices(String deviceAddress);

    public abstract boolean read(String deviceAddress, String serviceUUID, String characteristicsUID);

    public abstract boolean write(String deviceAddress, String serviceUUID, String characteristicsUID, byte[] value);
}
