/*
 * Builds one of five log lines from a value whose type is fixed by kind: a hub string, a
 * SplashActivity flag, a barcode scan result, a list of available levels, or a Compose State
 * holding an ImeState. Each branch only reads its input and returns text, and a value of the wrong
 * type throws ClassCastException on invoke().
 */
package app.flow.lazy;

import androidx.compose.runtime.State;

import com.jalletia.one.view.activity.SplashActivity;

import app.ui3.ImeState;

import app.ble.ui.StringUtils;

import app.cache.disk.ListConcat;

import app.questionnaire.SheetDialogs;

import rx.EventChannel;

import com.jalletia.one.viewxt.ScanResult2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SwitchLogMessage implements Function0 {
    public final Object value;
    public final int kind;

    // Constructor for actual value-based logs
    public SwitchLogMessage(Object target, int value) {
        kind = value;
        this.value = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String string = (String) value;
                return strings.KeyBuilder.concat("getSmartDeviceListInfo: Flow started. (hub = ", string, ")");
            case 1:
                SplashActivity activity = (SplashActivity) value;
                // The flag that gets logged is the activity's decryptionPending field.
                boolean loginPromptShown = activity.decryptionPending;
                return StringUtils.appendBool("onStart: loginPromptShown = ", loginPromptShown);
            case 2:
                ScanResult2 result = (ScanResult2) value;
                return "registerBarcodeScanner: QR code = " + result;
            case 3:
                List list = (List) value;
                return ListConcat.concatWithList("PostListFilter: availableLevels = ", list);
            // Kind 4 and every unmatched kind arrive here and need a Compose State whose value is
            // an ImeState.
            default:
                State imeState = (State) value;
                EventChannel eventChannel = SheetDialogs.lazyValue;
                // getValue() reads the state's current value at the moment invoke() runs, not when
                // this object was created.
                Object aVal = imeState.getValue();
                boolean isKeyboardOpenVal = ((ImeState) aVal).isKeyboardOpen();
                return StringUtils.appendBool("BackHandler: isKeyboardOpen = ", isKeyboardOpenVal);
        }
    }
}
