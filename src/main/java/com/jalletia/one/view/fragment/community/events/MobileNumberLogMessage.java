/*
 * Lazy log line for setupRegistrationRoute. It captures the mobile-number flag and builds the text
 * only when invoke runs.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.jvm.functions.Function0;

public final class MobileNumberLogMessage implements Function0 {
    public final boolean askForMobileNumber;

    public MobileNumberLogMessage(boolean askForMobileNumber) {
        this.askForMobileNumber = askForMobileNumber;
    }

    @Override
    public final Object invoke() {
        return "setupRegistrationRoute: askForMobileNumber = " + this.askForMobileNumber;
    }
}
