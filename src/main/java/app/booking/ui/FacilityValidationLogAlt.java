/*
 * Stores the facility validation result and builds the same validateInputs message text as
 * FacilityValidationLog, through StringUtils.appendBool, only when invoked.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class FacilityValidationLogAlt implements Function0 {

    public final boolean validFacility;

    public FacilityValidationLogAlt(boolean validFacility) {
        this.validFacility = validFacility;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validFacility = ", validFacility);
    }
}
