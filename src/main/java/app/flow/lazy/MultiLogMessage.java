/*
 * Pairs a value with a kind and, on invoke(), either formats a log line or has a UI side effect.
 * The five cases are: logging smart device info, clearing a CalnoLor fragment's selected URI,
 * clearing the main activity's fragment match, logging the current QR code resource, or formatting
 * an overlap end time. The fragment-and-date constructor fixes the kind at 4, so it always takes
 * the time-formatting branch.
 */
package app.flow.lazy;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;
import com.jalletia.one.facility.model.SmartDevicesRtdbInfo;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import elrerel.RecurringExtensionTimeFragment;

public final class MultiLogMessage implements Function0 {
    public final Object value;

    /**
     * Only the date is kept, and kind 4 sends invoke() to the default branch, which formats that
     * date.
     */
    public MultiLogMessage(RecurringExtensionTimeFragment fragment, Date date) {
        kind = 4;
        this.value = date;
    }

    public final int kind;

    public MultiLogMessage(Object target, int value) {
        kind = value;
        this.value = target;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        Object currentValue = value;

        switch (currentKind) {
            case 0:
                SmartDevicesRtdbInfo info = (SmartDevicesRtdbInfo) currentValue;
                return "getSmartDeviceListInfo: collectLatest: info = " + info;

            case 1:
                CalnoLorFragment fragment = (CalnoLorFragment) currentValue;
                fragment.setSelectedUri(null);
                return Unit.INSTANCE;

            case 2:
                MainActivity activity = (MainActivity) currentValue;
                int actionBarHeight = BaseActivity.actionBarHeight;
                activity.matchesFragment(null);
                return Unit.INSTANCE;

            case 3:
                Resource resource = (Resource) currentValue;
                // The resource itself must be non-null, while getData() may be null and is then
                // printed as "null".
                return "replenishVelteMexCodesIfNeeded: current QR code = " + resource.getData();

            default:
                // Reached by kind 4 from the date constructor, and by any other unmatched kind,
                // which must then also hold a Date.
                Date date = (Date) currentValue;
                String endString = RecurringExtensionTimeFragment.formatTime(date);
                return StringLogFormatter.appendString("hasOverlap: end = ", endString);
        }
    }
}
