/*
 * Holds one untyped value plus a case index. invoke casts the value to the type its case expects:
 * a ChatMessage.Content or a Pair to embed in text, a Function0 to run, or a MainActivity whose
 * matchesFragment is called with null.
 */
package app.chat.sync;

import com.jalletia.one.community.model.domain.ChatMessage;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatMessageLogSupplier implements Function0 {
    public final Object value;
    public final int switching_field;

    public ChatMessageLogSupplier(Object obj, int i) {
        this.switching_field = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The stored value's type must match the index. A mismatch is not caught at construction
        // and throws ClassCastException only when invoke runs.
        switch (this.switching_field) {
            case 0:
                return "getChatMessagesFlow: downloaded " + ((ChatMessage.Content) this.value);
            case 1:
                return "showAppLockPrompt: loginData = " + ((Pair) this.value);
            case 2:
                ((Function0) this.value).invoke();
                // Case 2 runs the wrapped Function0 only for its side effect, discards its result,
                // and returns Unit instead.
                return unit;
            default:
                // Any other index treats value as a MainActivity and goes back (the ad hoc
                // air-con form's back arrow), as the other forms' back arrows do.
                MainActivity mainActivity = (MainActivity) this.value;
                int tagLoading = BaseActivity.TAG_LOADING;
                mainActivity.matchesFragment(null);
                return unit;
        }
    }
}
