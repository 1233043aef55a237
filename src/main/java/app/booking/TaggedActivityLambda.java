/*
 * Deferred action that pairs one captured object with an int tag fixed at construction; invoke
 * switches on the tag and either builds a log message from the object or acts on it. Tags 3 and 4
 * return Unit after a side effect, while the others return a String. The object's type is checked
 * only by the casts inside invoke, so a mismatch between tag and object shows up as a
 * ClassCastException when the function runs, not when it is built.
 */
package app.booking;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.paging.PagingSource;

import strings.StringLogFormatter;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.obtavo.ui.PromoRedemptionFragment;

import strings.IntLogFormatter;

public final class TaggedActivityLambda implements Function0 {
    public final Object callback;
    public final int tag;

    public TaggedActivityLambda(Object callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // tag picks the branch and the type callback must have: 0 an PagingSource.LoadParams, 1 a String, 2 a
        // Uri, 4 a PromoRedemptionFragment; tags below 0 or above 4 take any value, which is
        // only printed.
        switch (this.tag) {
            case 0:
                PagingSource.LoadParams params = (PagingSource.LoadParams) this.callback;
                return IntLogFormatter.format(params.getLoadSize(), "load: loadSize = ");
            case 1:
                String name = (String) this.callback;
                int i = BaseActivity.actionBarHeight;
                return StringLogFormatter.format("fetchRegistrationToken: name = ", name);
            case 2:
                Uri uri = (Uri) this.callback;
                return "fileChooserContract: result = " + uri;
            // Tag 3 needs a Compose MutableState; setting it to true lets anything reading that
            // state react, and invoke returns Unit.
            case 3:
                ((MutableState) this.callback).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                MainActivity activity = ((PromoRedemptionFragment) this.callback).getMainActivity();
                // When the fragment has no MainActivity, nothing is done and Unit is still
                // returned.
                if (activity != null) {
                    int i2 = BaseActivity.actionBarHeight;
                    activity.matchesFragment(null);
                }
                return Unit.INSTANCE;
            // Uses string concatenation, so a null callback prints as "null" instead of failing.
            default:
                return "registerBarcodeScanner: QR code = " + this.callback;
        }
    }
}
