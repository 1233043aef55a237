/*
 * Stores an incoming SystemData in the shared state. It then sends the fragment's effects a debug
 * log over that same state, as kind 3 of SelectedValueLogThunk.
 */
package app.callbacks3;

import app.callbacks2.SelectedValueLogThunk;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.common.model.SystemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SystemDataRefreshHandler implements Function1 {
    public final MarketplaceFragment fragment;
    public final MutableState state;

    public SystemDataRefreshHandler(MarketplaceFragment marketplaceFragment, MutableState mutableState) {
        this.fragment = marketplaceFragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemData systemData = (SystemData) obj;
        MutableState mutableState = this.state;
        // Writing the state before queuing the thunk lets the thunk read the new value. A null
        // argument is stored as null.
        mutableState.setValue(systemData);
        this.fragment.getEffects().debug(new SelectedValueLogThunk(mutableState, 3));
        return Unit.INSTANCE;
    }
}
