// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): the kind of an alert rule
// that NAOAlertRule holds. No caller names a value, so it has none.
package com.telmeno.naosdk.api.external;

public enum TALERTRULE {
}
