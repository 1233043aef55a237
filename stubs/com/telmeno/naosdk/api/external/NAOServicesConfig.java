// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

import android.content.Context;

/** The SDK's configuration calls; on-site wake-up is not available here and is refused. */
public final class NAOServicesConfig {

    private NAOServicesConfig() {
    }

    public static void enableOnSiteWakeUp(Context context, String apiKey, Class<?> notifierClass,
                                          NAOWakeUpRegistrationListener listener) {
        if (listener != null) {
            listener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "Wake-up is not available");
        }
    }
}
