// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** Receives the serialized measurements of a sensor. */
public interface ISensorObserver {
    void notifyOfNewData(TSENSORTYPE type, byte[] data);
}
