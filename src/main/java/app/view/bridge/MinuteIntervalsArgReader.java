/*
 * Reads the MinuteIntervals value stored under "ARG_MINUTE_INTERVALS" using the typed
 * getSerializable overload added in API 33.
 */
package app.view.bridge;

import android.os.Bundle;

import com.jalletia.one.viewxt.TimePicker;

import java.io.Serializable;

public final class MinuteIntervalsArgReader {
    public static TimePicker.MinuteIntervals readMinuteIntervals(Bundle bundle) {
        return bundle.getSerializable("ARG_MINUTE_INTERVALS", TimePicker.MinuteIntervals.class);
    }
}
