/*
 * Maps an index to a result. 0, 1 and any other value return fixed strings, while 2 returns
 * ThemeDefaults.INSTANCE.getDefaultProvider(), so the result is not necessarily a String.
 */
package app.chat.sync;

import app.theme2.ThemeDefaults;

import kotlin.jvm.functions.Function0;

public final class SettingLogSupplier implements Function0 {
    public final int switching_field;

    public SettingLogSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return "getChatMessagesFlow: setting 'downloaded' to 1";
            case 1:
                return ">>>>>HID===== trigger start scanning  ======";
            case 2:
                // The provider is fetched anew on every invoke, not captured at construction.
                return ThemeDefaults.INSTANCE.getDefaultProvider();
            default:
                return "adjustInitialTime: using minute 59...";
        }
    }
}
