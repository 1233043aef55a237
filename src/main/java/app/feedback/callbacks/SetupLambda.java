package app.feedback.callbacks;

import androidx.appcompat.widget.PopupMenu;

import app.accountsetup.ObtaVoFragment;
import app.view.bridge.KeyboardUtilsKt;

import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 hides the keyboard and dismisses the popup; any other kind builds the setupServices
 * log message.
 */
public final class SetupLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SetupLambda(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 expects first to be a HandymanFragment and second a PopupMenu; other types
                // throw ClassCastException.
                HandymanFragment fragment = (HandymanFragment) first;
                PopupMenu popup = (PopupMenu) second;
                MainActivity activity = fragment.getMainActivity();
                if (activity != null) {
                    KeyboardUtilsKt.hideKeyboard(activity);
                }
                // The popup is dismissed even when no activity is available to hide the keyboard.
                popup.show();
                return Unit.INSTANCE;
            }
            // Other kinds expect first to be a String and second an ObtaVoFragment.
            default: return "setupServices[" + (String) first + "]: currentEmergencyBroadcastInfo = " + ((ObtaVoFragment) second).getSavedBroadcastInfo();
        }
    }
}
