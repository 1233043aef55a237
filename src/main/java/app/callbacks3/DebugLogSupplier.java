/*
 * Builds one of three debug strings only when invoked. Kind picks the expected subject type: a
 * MarketplaceFragment whose settings state is printed, a Fragment, or a SmartDevice.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;

import app.view.bridge.JalletiaActivity;

import com.jalletia.one.community.model.MarketplaceSettings;
import com.jalletia.one.facility.model.SmartDevice;

import kotlin.jvm.functions.Function0;

public final class DebugLogSupplier implements Function0 {
    public final int kind;
    public final Object subject;

    public DebugLogSupplier(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The settings are read at invoke time. getSettingsState must yield a MutableState
                // holding MarketplaceSettings, or one of the casts throws.
                return "openGuidelines: marketplaceSettings = " + ((MarketplaceSettings) ((MutableState) ((MarketplaceFragment) subject).getSettingsState()).getValue());
            case 1:
                Fragment fragment = (Fragment) subject;
                int i2 = JalletiaActivity.DEFAULT_VALUE;
                return "onRestoreFragment: popped = " + fragment;
            // Every kind other than 0 and 1 lands here, for example 2 or -1, so such a subject
            // must be a SmartDevice.
            default:
                return "onCreate: device = " + ((SmartDevice) subject);
        }
    }
}
