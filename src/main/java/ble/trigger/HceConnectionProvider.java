package ble.trigger;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction;

/**
 * Trigger host for NFC (host card emulation) openings: the phone is tapped on the reader, so a
 * Bluetooth scan never opens anything by itself.
 */
public final class HceConnectionProvider extends OpeningTriggerHost {
    private final Context context;

    public HceConnectionProvider(Context context) {
        this.context = context;
    }

    @Override
    public OpeningTrigger createTrigger() {
        return new TapOpeningTrigger(context);
    }

    @Override
    public OrigoOpeningTriggerAction createAction(ReaderWrapper reader) {
        return new OrigoOpeningTriggerAction(OpeningTriggerAction.noOpening());
    }
}
