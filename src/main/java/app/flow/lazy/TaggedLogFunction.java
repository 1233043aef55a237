/*
 * Produces log text about a payload chosen by a construction-time index: a Firebase snapshot, an
 * intent Uri, a vCard, a push message type or a list of days. For one index it pops a navigation
 * back stack instead. Only that case has a side effect and returns Unit; the others return a
 * String built when invoke runs.
 */
package app.flow.lazy;

import android.net.Uri;

import com.google.firebase.database.DataSnapshot;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;
import com.jalletia.one.view.activity.SplashActivity;

import ezvcard.VCard;

import strings.StringLogFormatter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.network3.ListLogFormatter;
import androidx.navigation.NavHostController;

public final class TaggedLogFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedLogFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                DataSnapshot snapshot = (DataSnapshot) this.payload;
                // Key and value are read at invoke time. A snapshot with key k and value 3 gives
                // getHubUpdateFlow: onDataChange: k = 3.
                return "getHubUpdateFlow: onDataChange: " + snapshot.getKey() + " = " + snapshot.getValue();
            case 1:
                Uri uri = (Uri) this.payload;
                int splashMarker = SplashActivity.initMarker;
                return "handleIntent: data = " + uri;
            case 2:
                ((NavHostController) this.payload).popBackStack();
                return Unit.INSTANCE;
            case 3:
                return "buildLocalUserProfileVCardData: vCard = " + ((VCard) this.payload);
            case 4:
                String pushMessageType = (String) this.payload;
                int serviceMarker = JalletiaFirebaseMessagingService.initMarker;
                return StringLogFormatter.concat("processMessage: pushMessageType = ", pushMessageType);
            default:
                // Indexes above 4 and below 0 reach this branch and require an ArrayList payload.
                return ListLogFormatter.appendList((ArrayList) this.payload, "setupDays: includedDays = ");
        }
    }
}
