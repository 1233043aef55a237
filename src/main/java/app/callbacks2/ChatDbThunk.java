/*
 * Defers building a value until invoke runs, with the integer kind choosing how the stored value
 * is cast and read. Kinds 0 to 4 return debug log strings about selected events, an account, a
 * login office centre id, an image URI or an initial minute. Any other kind wraps the value in a
 * new ChatDaoImpl. The cast in each branch must match what the caller stored, or invoke throws
 * ClassCastException.
 */
package app.callbacks2;

import android.net.Uri;

import app.cart.dao.ChatDaoImpl;
import app.account.MiscUtilsKt;
import strings.LongLogFormatter;
import strings.StringLogFormatter;
import com.jalletia.one.community.db.ChatDb_Impl;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.activity.MainActivity;
import app.login.LoginFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ChatDbThunk implements Function0 {
    public final int kind;
    public final Object value;

    public ChatDbThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    // The selection is read when invoke runs, so the logged count and contents
                    // reflect the list at that moment, not when the thunk was made.
                    ArrayList selectedEvents = ((EventInstanceListFragment2) value).getSelectedEvents();
                    return "onResume: selectedInstances (" + selectedEvents.size() + ") = " + selectedEvents;
                }
            case 1:
                {
                    AccountInfo accountInfo = (AccountInfo) value;
                    int stable = MainActivity.stable;
                    return MiscUtilsKt.appendAccountInfo("processBroadcastInfoData: account = ", accountInfo);
                }
            case 2:
                return LongLogFormatter.format(((LoginFragment) value).getAuthViewModel().getSessionManager().getOfficeCentreId(), "handleLoginSuccess: officeCentreId = ");
            case 3:
                return "processImageAsync: image: " + (Uri) value;
            case 4:
                return StringLogFormatter.format("adjustInitialTime: initialMinute = ", (String) value);
            default:
                return new ChatDaoImpl((ChatDb_Impl) value);
        }
    }
}
