/*
 * Keeps one string and builds a log line from it on invoke(). Kind 0 puts it as the hub inside a
 * flow-completed message, and any other kind appends it as a login-check step.
 */
package app.flow.lazy;

import strings.StringLogFormatter;

import com.jalletia.one.view.activity.SplashActivity;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

/** @noinspection unused*/
public final class FlowStepLogMessage implements Function0 {
    /**
     * Despite its name, this holds the hub id only for kind 0; for the other kinds it holds the
     * step name.
     */
    public final String hub;
    public final int kind;

    public FlowStepLogMessage(String value, int kind) {
        this.kind = kind;
        hub = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return KeyBuilder.concat("getSmartDeviceListInfo: Flow completed. (hub = ", hub, ")");

            default:
                String string = hub;
                int requestCode = SplashActivity.REQUEST_CODE_NONE;

                return StringLogFormatter.appendString("checkLoginStatus: step = ", string);
        }
    }
}
