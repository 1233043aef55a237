/*
 * Computes one value from a single stored source, chosen by kind. Kind 0 returns the size of a
 * list. Kind 1 and the default kind build log messages, one from an office location and one from a
 * fragment's slider-tracking flag.
 */
package app.ui.screens;

import app.booking.ui.SmartControlsLightFragment;

import app.ble.ui.StringUtils;

import app.util.NullableNumbers;

import com.jalletia.one.common.model.OfficeCentreInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LocationLogCallback implements Function0 {
    public final int kind;
    public final Object source;

    public LocationLogCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List list = (List) this.source;
                // A null list is not dereferenced; it is passed as a null Integer, and
                // NullableNumbers.orZeroInt supplies the result.
                return NullableNumbers.orZeroInt(list != null ? Integer.valueOf(list.size()) : null);
            }
            case 1:
                return "createLocationChangeListener: selectedLocation = " + ((OfficeCentreInfo) this.source);
            default:
                return StringUtils.appendBool("subscribeToRtdb: isSliderTracking = ", ((SmartControlsLightFragment) this.source).isSliderTracking);
        }
    }
}
