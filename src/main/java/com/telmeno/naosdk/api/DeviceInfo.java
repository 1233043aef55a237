/*
 * Immutable value holder describing a device and the app running on it: the constructor captures
 * six values once, the getters return them unchanged, and toString joins them in declaration order
 * as name=value pairs.
 */
package com.telmeno.naosdk.api;

public final class DeviceInfo {
    /**
     * Package-private final fields, so code in this package can read them directly instead of
     * through the getters. None are checked, so any of the references may be null.
     */
    final TMOBILETYPE mobileType;
    final String deviceName;
    final String deviceIMEI;
    final String httpAgent;
    final String osVersion;
    final String appName;

    public DeviceInfo(final TMOBILETYPE mobileType, final String deviceName, final String deviceIMEI,
        final String httpAgent, final String osVersion, final String appName) {
        this.mobileType = mobileType;
        this.deviceName = deviceName;
        this.deviceIMEI = deviceIMEI;
        this.httpAgent = httpAgent;
        this.osVersion = osVersion;
        this.appName = appName;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getDeviceIMEI() {
        return this.deviceIMEI;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getHttpAgent() {
        return this.httpAgent;
    }

    public TMOBILETYPE getMobileType() {
        return this.mobileType;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public String toString() {
        // A null field is printed as the text null instead of failing, so toString is usable on
        // partly filled instances.
        return "DeviceInfo{" + "mobileType=" + this.mobileType + ',' +
                "deviceName=" + this.deviceName + ',' +
                "deviceIMEI=" + this.deviceIMEI + ',' +
                "httpAgent=" + this.httpAgent + ',' +
                "osVersion=" + this.osVersion + ',' +
                "appName=" + this.appName + '}';
    }
}
