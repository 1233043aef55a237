/*
 * Two-value supplier. Kind 0 logs a date with questionnaire templates rendered as JSON. Kind 1
 * detaches a chat listener from a database reference and returns Unit. Any other kind logs a
 * string key with a no-response broadcast.
 */
package app.functions;

import com.google.firebase.database.DatabaseReference;
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;

import app.chat.sync.ChatMessageProducer.ChatValueListener;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DateFilterSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DateFilterSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Date includeOnlyWithin = (Date) first;
                    // Each template is turned into JSON by TemplateAnswerMapper and the results
                    // are joined with ", ". The limit of -1 means no truncation, so the "..."
                    // marker is never appended.
                    String templateIds = CollectionsKt.joinToString((ArrayList) second, ", ", "", "", -1, "...", new TemplateAnswerMapper());
                    return "getQuestionnaireTemplates: includeOnlyWithin[" + includeOnlyWithin + "] = [" + templateIds + "]";
                }
            case 1:
                ((DatabaseReference) first).removeEventListener((ChatValueListener) second);
                // Kind 1 has a side effect rather than a message, so invoking it twice removes the
                // same listener twice.
                return Unit.INSTANCE;
            default:
                return "getEmergencyBroadcastFlow: " + (String) first + " => " + (RtdbEmergencyBroadcast.NoResponse) second;
        }
    }

}
