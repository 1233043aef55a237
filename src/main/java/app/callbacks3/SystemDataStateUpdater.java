/*
 * Writes the received SystemData into the held state, then passes a DebugMessageSupplier of kind 1
 * over that state to the fragment's effects, using send rather than debug.
 */
package app.callbacks3;

import app.mobileaccess.DebugMessageSupplier;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.common.model.SystemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SystemDataStateUpdater implements Function1 {
    public final MarketplaceFragment fragment;
    public final MutableState state;

    public SystemDataStateUpdater(MarketplaceFragment marketplaceFragment, MutableState mutableState) {
        this.fragment = marketplaceFragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemData systemData = (SystemData) obj;
        MutableState mutableState = this.state;
        // The write comes first, so the supplier sees the new value when it runs. A null argument
        // passes the cast and is stored.
        mutableState.setValue(systemData);
        this.fragment.getEffects().send(new DebugMessageSupplier(mutableState, 1));
        return Unit.INSTANCE;
    }
}
