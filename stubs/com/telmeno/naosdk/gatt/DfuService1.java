// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.gatt;

/** One of the five DFU service classes that app.location.DfuServiceController2 hands out (used as a class only). */
public class DfuService1 {
}
