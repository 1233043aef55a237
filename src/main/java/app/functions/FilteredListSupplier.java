/*
 * Supplier keyed by kind that mostly formats a log line from one captured value: a filtered
 * template list, a database error, a color scheme, a map snapshot or a date. The last kind instead
 * builds a new OpcOrderRequestDao_Impl over the captured CartDb_Impl, so each invoke returns a
 * fresh DAO.
 */
package app.functions;

import com.google.firebase.database.DatabaseError;
import com.jalletia.one.community.db.CartDb_Impl;

import app.cart.dao.OpcOrderRequestDao_Impl;

import app.ui3.ColorSchemeState;

import auth.coroutines.ToStringHelpers;

import strings.KeyBuilder;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FilteredListSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public FilteredListSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    List filtered = (List) value;
                    // A null list reaches KeyBuilder as null instead of being joined. A non-null
                    // list is joined with ", " without truncation, each element mapped by
                    // TemplateTransform(0).
                    return KeyBuilder.build("getQuestionnaireTemplates: filtered = [",
                            filtered != null ? CollectionsKt.joinToString((Iterable) filtered, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new TemplateTransform(0)) : null, "]");
                }
            case 1:
                return "getChatMessagesFlow: error = " + (DatabaseError) value;
            case 2:
                return "AppTheme: alertDialogColorScheme = " + (ColorSchemeState) value;
            case 3:
                return "getEmergencyBroadcastFlow: onDataChange: value = " + (Map) value;
            case 4:
                // The date is rendered by ToStringHelpers.concatDate rather than by plain
                // concatenation.
                return ToStringHelpers.concatDate("adjustInitialTime: tentativeTime = ", (Date) value);
            default:
                final CartDb_Impl db = (CartDb_Impl) value;
                return new OpcOrderRequestDao_Impl(db);
        }
    }

}
