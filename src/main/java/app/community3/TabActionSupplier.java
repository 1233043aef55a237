/*
 * For tag 0, $tmp0 must be a MainListingFragment, and the result is log text holding the current
 * value of its selected-tab state. For any other tag, $tmp0 must be a MutableState, which is set
 * to true, and Unit is returned.
 */
package app.community3;

import androidx.compose.runtime.MutableState;

import app.signup.SignupScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.github.oshai.kotlinlogging.KLogger;

public final class TabActionSupplier implements Function0 {
    public final Object $tmp0;
    public final int $tag;

    public TabActionSupplier(Object obj, int i) {
        this.$tag = i;
        this.$tmp0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$tag) {
            case 0: return "fetchTabData: selectedTab = " + ((MutableState) ((MainListingFragment) this.$tmp0).getSelectedTab()).getValue();
            default: {
                MutableState state = (MutableState) this.$tmp0;
                KLogger logger = SignupScreenKt.logger;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
