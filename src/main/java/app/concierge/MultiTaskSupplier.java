/*
 * A lazy action or log text chosen by kind. Kind 0 and the fallback kind change navigation; the
 * others build debug strings from a Resource, an ActivationRequest or a list size.
 */
package app.concierge;

import app.ble.ui.ActivationRequest;
import app.cyneza.ui.CyneZaSerializer2;
import strings.CountMessageFormatter;

import auth.coroutines.ToStringHelpers;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class MultiTaskSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MultiTaskSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Navigates back only while the fragment still has a MainActivity; otherwise
                // nothing happens and Unit is still returned.
                GeneralFeedbackFragment generalFeedbackFragment = (GeneralFeedbackFragment) this.value;
                MainActivity mainActivity$app_release = generalFeedbackFragment.getMainActivity();
                if (mainActivity$app_release != null) {
                    int actionBarHeight = BaseActivity.actionBarHeight;
                    mainActivity$app_release.navigateBack(null);
                }
                return Unit.INSTANCE;
            }
            case 1:
                return ToStringHelpers.withResource("validateRetailStoreForPromo: resource = ", (Resource) this.value);
            case 2:
                return "MobileAccessConfiguration: " + (ActivationRequest) this.value;
            case 3:
                // Only the list's size is logged, read when invoke runs; for example, 12 items
                // pass 12 to the formatter between the two text parts.
                return CountMessageFormatter.format(((ArrayList) this.value).size(), "load: Inserting ", " items...");
            default:
                ((NavController) this.value).navigate(CyneZaSerializer2.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
