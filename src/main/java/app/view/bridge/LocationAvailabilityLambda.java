/*
 * Lazily builds the log message for whether location services are available by appending the
 * captured boolean to the label through StringUtils.appendBool.
 */
package app.view.bridge;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class LocationAvailabilityLambda implements Function0 {
    public final boolean value;

    public LocationAvailabilityLambda(boolean value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String appendBool;
        appendBool = StringUtils.appendBool("isLocationServicesAvailable> ", this.value);
        return appendBool;
    }
}
