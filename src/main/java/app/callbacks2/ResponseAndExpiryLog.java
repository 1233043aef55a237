package app.callbacks2;

import com.google.firebase.database.DatabaseReference;
import com.jalletia.one.utils.LoginType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import androidx.appcompat.widget.PopupMenu;

import app.auth.flow.AuthSession;

import auth.coroutines.ResponseStringHelpers;

import strings.StringLogFormatter;

import strings.LongLogFormatter;

/**
 * Id 0 shows the held PopupMenu and returns Unit, while the other ids build log messages. value
 * must match the cast of the chosen branch.
 */
public final class ResponseAndExpiryLog implements Function0 {
    /**
     * 0 shows the popup; each other branch below casts value to its own type.
     */
    public final int kind;
    public final Object value;

    public ResponseAndExpiryLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PopupMenu) this.value).show();
                return Unit.INSTANCE;
            case 1:
                // value must be a DatabaseReference; its string form goes into the message.
                return "getRtdbChatMessagesFlow: db = " + ((DatabaseReference) this.value);
            case 2:
                return "checkAppLock: loginType = " + ((LoginType) this.value);
            case 3:
                return StringLogFormatter.concat("PostEditorScreen: LaunchedEffect: price = ", (String) this.value);
            case 4:
                // value must be a retrofit2 Response, which ResponseStringHelpers formats after
                // the prefix.
                return ResponseStringHelpers.concatResponse("getLoanedItemDetails: response = ", (Response) this.value);
            // Every kind other than 0 to 4, including negatives, takes this branch and needs an
            // AuthSession.
            default:
                // Reads the long from the session's preferences at call time, passing 0 as the
                // default for an absent key, and formats it with the refreshTokenExpiry prefix.
                return LongLogFormatter.concat(((AuthSession) this.value).preferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTl9FWFBJUlk", 0), "refreshTokenExpiry = ");
        }
    }
}
