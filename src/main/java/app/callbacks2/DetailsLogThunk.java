/*
 * Produces one of six debug log strings on demand, picked by kind. Each describes the stored value
 * after casting it to the type that kind expects: a unit, dialog typography, a first-run date
 * string, a refresh key, a picked date or a facility time slot. A value of the wrong type for its
 * kind throws ClassCastException when invoked.
 */
package app.callbacks2;

import strings.AccountLogFormatter;
import strings.StringLogFormatter;
import app.ui3.AlertDialogTypography;
import auth.coroutines.ToStringHelpers;
import com.jalletia.one.common.model.UnitInfo;
import com.jalletia.one.facility.model.FacilityInfo;
import com.jalletia.one.facility.model.FacilityTimeSlotInfo;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class DetailsLogThunk implements Function0 {
    public final int kind;
    public final Object value;

    public DetailsLogThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "setDetails: selectedUnit = " + ((UnitInfo) this.value);
            case 1:
                return "onCreateDialog: typography = " + ((AlertDialogTypography) this.value);
            case 2:
                return StringLogFormatter.format("firstRunDate: ", (String) this.value);
            case 3:
                return AccountLogFormatter.format("getRefreshKey: key = ", (Long) this.value);
            case 4:
                return ToStringHelpers.concatDate("showDatePicker: selectedDate = ", (Date) this.value);
            // Kind 5 and any other unlisted kind land here; a slot with no facility logs a null
            // name instead of failing.
            default:
                {
                    FacilityInfo facility = ((FacilityTimeSlotInfo) this.value).getFacility();
                    return StringLogFormatter.format("updateList: facility = ", facility != null ? facility.getFacilityName() : null);
                }
        }
    }
}
