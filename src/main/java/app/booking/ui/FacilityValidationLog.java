/*
 * Stores the facility validation result and builds the validateInputs log message from it with
 * StringUtils.appendBool only when invoked, not at construction.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class FacilityValidationLog implements Function0 {

    public final boolean validFacility;

    public FacilityValidationLog(boolean validFacility) {
        this.validFacility = validFacility;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validFacility = ", validFacility);
    }
}
