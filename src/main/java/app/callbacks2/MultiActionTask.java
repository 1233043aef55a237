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
 * Runs one of several small actions chosen by the constructor id. f$0 must have the type the
 * chosen branch casts to, or invoke throws ClassCastException.
 */
public final class MultiActionTask implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ MultiActionTask(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                // Group 1 may not have taken part in the match, in which case the message shows
                // null inside the quotes.
                MatchGroup group = ((MatchResult) obj).getGroups().get(1);
                return KeyBuilder.concat("removeUnitFromVenue: unitNumberInVenue = '", group != null ? group.getValue() : null, "'");
            case 1:
                ((MutableLongState) obj).setLongValue(System.currentTimeMillis());
                return Unit.INSTANCE;
            case 2:
                // Needs a MainListingFragment whose selectedTab holds a MutableState.
                return "onTabSelect: selectedTab = " + ((MutableState) ((MainListingFragment) obj).getSelectedTab()).getValue();
            case 3:
                // Reading the field makes sure the class's static state is initialized.
                Uri uri = InternalStorageContentProvider.contentUri;
                return StringLogFormatter.concat("getType: type = ", (String) obj);
            case 4:
                // Reading the field makes sure the class's static state is initialized.
                int i2 = BarcodeScannerActivity.resultCanceled;
                return "onActivityResult: data = " + ((Intent) obj);
            case 5:
                return "setupBiometrics: wrapper = " + ((CipherTextWrapper) obj);
            // Any id not listed above lands here. It logs the skip entry before refreshing section
            // visibility.
            default:
                ObtaVoFragment obtaVoFragment = (ObtaVoFragment) obj;
                obtaVoFragment.getLogger().log(new ForegroundSkipLog(1));
                obtaVoFragment.updateSectionVisibility();
                return Unit.INSTANCE;
        }
    }
}
