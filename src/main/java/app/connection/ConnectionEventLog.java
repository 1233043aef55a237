/*
 * Formats a connection, login or preference log message lazily. Kind picks one of four cases, and
 * the target is cast to the type that case needs. Every case other than kind 0 calls into the
 * target to fetch a value.
 */
package app.connection;

import androidx.preference.Preference;

import strings.StringLogFormatter;

import com.jalletia.mobileaccess.MobileAccessConnectionListener;

import kotlin.jvm.functions.Function0;

import app.login.ReloginFragment;

import app.session.UserPrefs;

import elrerel.NewAdHocExtensionFragment;

import strings.LongLogFormatter;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class ConnectionEventLog implements Function0 {

    public final int kind;
    public final Object target;

    public ConnectionEventLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a ConnectionEvtType, 1 a ReloginFragment, 2 a Preference, and any other
        // kind a NewAdHocExtensionFragment.
        switch (kind) {
            case 0:
                return "onConnectionClosed: evtType = " + (MobileAccessConnectionListener.ConnectionEvtType) target;
            case 1:
                // The failed-login time is read through UserPrefs from the fragment's shared
                // preferences. LongLogFormatter takes that value before the prefix.
                return LongLogFormatter.concat(UserPrefs.getFailedLoginTime(((ReloginFragment) target).getSharedPreferences()), "failedLoginTimeStamp = ");
            case 2:
                // Unlike OpeningResultLog, a null Preference here throws instead of logging null.
                return StringLogFormatter.concat("onPreferenceTreeClick: ", ((Preference) target).getKey());
            default:
                return "setupUnit: selectedUnit = " + ((NewAdHocExtensionFragment) target).getSelectedUnit();
        }
    }
}
