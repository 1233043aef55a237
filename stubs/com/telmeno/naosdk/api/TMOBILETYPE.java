// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): the phone type that
// DeviceInfo holds. No caller names a value, so it has none.
package com.telmeno.naosdk.api;

public enum TMOBILETYPE {
}
