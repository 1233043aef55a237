/*
 * Copies the settings carried by a loaded resource into one MutableState and then sets a second
 * MutableState, the loading flag, to false.
 */
package app.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.MarketplaceSettings;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class MarketplaceSettingsLoader implements Function0 {
    public final /* synthetic */ Resource resource;
    public final /* synthetic */ MutableState settingsState;
    public final /* synthetic */ MutableState loadingState;

    public /* synthetic */ MarketplaceSettingsLoader(Resource resource, MutableState mutableState, MutableState mutableState2) {
        this.resource = resource;
        this.settingsState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The data is cast to MarketplaceSettings without a check. A null data value ends up
        // stored as null in settingsState.
        MarketplaceSettings marketplaceSettings = (MarketplaceSettings) this.resource.getData();
        EventChannel eventChannel = LoadingEvent.channel;
        // The settings are written before loading is cleared, so a reader that sees loading turn
        // off also finds the settings already present.
        this.settingsState.setValue(marketplaceSettings);
        this.loadingState.setValue(false);
        return Unit.INSTANCE;
    }
}
