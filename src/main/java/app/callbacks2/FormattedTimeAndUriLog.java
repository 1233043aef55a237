package app.callbacks2;

import android.net.Uri;

import strings.StringLogFormatter;

import com.google.gson.JsonObject;
import com.jalletia.common.model.Resource;
import com.jalletia.one.utils.InternalStorageContentProvider;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ids 0 to 4 build log messages, and any other id sends a MainActivity to matchesFragment. value
 * must match the cast of the chosen branch.
 */
public final class FormattedTimeAndUriLog implements Function0 {
    public final int kind;
    public final Object value;

    public FormattedTimeAndUriLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringLogFormatter.concat("adjustStartEndTimes: formattedStartTime = ", (String) value);
            case 1:
                // Reading the field makes sure the class's static state is initialized.
                int i2 = BaseActivity.actionBarHeight;
                return StringLogFormatter.concat("fetchAccountList: Failed to fetch accounts. ", ((Resource) value).getMessage());
            case 2:
                // getLocalizedMessage may return null, which then appears in the message.
                return StringLogFormatter.concat("Failed to update to backend for activation ", ((Throwable) value).getLocalizedMessage());
            case 3:
                // Reading the field makes sure the class's static state is initialized.
                Uri uri = InternalStorageContentProvider.contentUri;
                return "delete: uri = " + (Uri) value;
            case 4:
                // A null loginData logs null rather than the placeholder, so the log still shows
                // whether it was present.
                JsonObject loginData = (JsonObject) value;
                // The login data itself is kept out of the log.
                return "setupBiometrics: loginData = " + (loginData != null ? "<redacted>" : null);
            default:
                // Reading the field makes sure the class's static state is initialized.
                int i3 = BaseActivity.actionBarHeight;
                ((MainActivity) value).matchesFragment(null);
                return Unit.INSTANCE;
        }
    }
}
