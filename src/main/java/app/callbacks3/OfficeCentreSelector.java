/*
 * Takes the OfficeCentreInfo a caller passes in and records it in shared Compose state before
 * queuing a log of it.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.common.model.OfficeCentreInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the chosen OfficeCentreInfo in state, then gives fragment.effects.debug a DeferredValue,
 * kind 0, over that state.
 */
public final class OfficeCentreSelector implements Function1 {
    public final MarketplaceFragment fragment;
    public final MutableState state;

    public OfficeCentreSelector(MarketplaceFragment marketplaceFragment, MutableState mutableState) {
        this.fragment = marketplaceFragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and is stored as null; any other non-OfficeCentreInfo
        // value throws ClassCastException.
        OfficeCentreInfo officeCentreInfo = (OfficeCentreInfo) obj;
        // The state is written before the log is queued, so the DeferredValue reads the new
        // selection whenever it is evaluated.
        this.state.setValue(officeCentreInfo);
        this.fragment.getEffects().debug(new DeferredValue(this.state, 0));
        return Unit.INSTANCE;
    }
}
