package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.accountsetup.ObtaVoFragment;
import app.community3.MainListingFragment;
import app.messaging.ForegroundSkipLog;
import app.security.crypto.CipherTextWrapper;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import com.jalletia.one.utils.InternalStorageContentProvider;
import com.jalletia.one.viewxt.BarcodeScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

/**
 * Runs one of several small actions chosen by the constructor id. value must have the type the
 * chosen branch casts to, or invoke throws ClassCastException.
 */
public final class MultiActionTask implements Function0 {
    public final int kind;
    public final Object value;

    public MultiActionTask(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Group 1 may not have taken part in the match, in which case the message shows
                // null inside the quotes.
                MatchGroup group = ((MatchResult) value).getGroups().get(1);
                return KeyBuilder.concat("removeUnitFromVenue: unitNumberInVenue = '", group != null ? group.getValue() : null, "'");
            case 1:
                ((MutableLongState) value).setLongValue(System.currentTimeMillis());
                return Unit.INSTANCE;
            case 2:
                // Needs a MainListingFragment whose selectedTab holds a MutableState.
                return "onTabSelect: selectedTab = " + ((MutableState) ((MainListingFragment) value).getSelectedTab()).getValue();
            case 3:
                // Reading the field makes sure the class's static state is initialized.
                Uri uri = InternalStorageContentProvider.contentUri;
                return StringLogFormatter.concat("getType: type = ", (String) value);
            case 4:
                // Reading the field makes sure the class's static state is initialized.
                int i2 = BarcodeScannerActivity.resultCanceled;
                return "onActivityResult: data = " + ((Intent) value);
            case 5:
                return "setupBiometrics: wrapper = " + ((CipherTextWrapper) value);
            // Any id not listed above lands here. It logs the skip entry before refreshing section
            // visibility.
            default:
                ObtaVoFragment obtaVoFragment = (ObtaVoFragment) value;
                obtaVoFragment.getLogger().log(new ForegroundSkipLog(1));
                obtaVoFragment.updateSectionVisibility();
                return Unit.INSTANCE;
        }
    }
}
