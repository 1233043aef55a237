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
 * Id 0 shows the held PopupMenu and returns Unit, while the other ids build log messages. f$0
 * must match the cast of the chosen branch.
 */
public final class ResponseAndExpiryLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ResponseAndExpiryLog(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((PopupMenu) this.f$0).show();
                return Unit.INSTANCE;
            case 1:
                return "getRtdbChatMessagesFlow: db = " + ((DatabaseReference) this.f$0);
            case 2:
                return "checkAppLock: loginType = " + ((LoginType) this.f$0);
            case 3:
                return StringLogFormatter.concat("PostEditorScreen: LaunchedEffect: price = ", (String) this.f$0);
            case 4:
                return ResponseStringHelpers.concatResponse("getLoanedItemDetails: response = ", (Response) this.f$0);
            default:
                // Reads the stored refresh token expiry with 0 as the default. The key must match
                // the one used when the value is written.
                return LongLogFormatter.concat(((AuthSession) this.f$0).preferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTl9FWFBJUlk", 0), "refreshTokenExpiry = ");
        }
    }
}
