/*
 * Defers building a log line until invoked, choosing the message by kind. Each kind casts the
 * captured object to its own type: Uri, Date, Function0, QuestionnaireFragment, or
 * PerkDetailsFragment for any other value. Values are read from the fragments at invoke time, so
 * the text reflects their state when the message is built, not when this object was created.
 */
package app.concierge;

import android.net.Uri;

import app.obtavo.ui.PerkDetailsFragment;
import surveys.QuestionnaireFragment;
import app.util.ParcelableJsonUtils;

import com.jalletia.one.community.model.PromotionInfo;
import com.jalletia.one.polling.model.QuestionnaireResponse;


import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

public final class GalleryAndReviewLog implements Function0 {
    public final int kind;
    public final Object captured;

    public GalleryAndReviewLog(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 are handled explicitly; every other kind, negative values included, is
        // treated as a PerkDetailsFragment.
        switch (this.kind) {
            case 0:
                // String concatenation renders a null Uri as the text "null" rather than failing,
                // because the cast accepts null.
                return "gallery result: " + (Uri) this.captured;
            case 1:
                return "requestInAppReview: lastInAppReviewDate = " + (Date) this.captured;
            case 2:
                ((Function0) this.captured).invoke();
                // Kind 2 runs the captured callback and returns Unit instead of a message.
                return Unit.INSTANCE;
            case 3:
                QuestionnaireResponse cachedResponse = ((QuestionnaireFragment) this.captured).getCachedResponse();
                // The response is converted to JSON only when present; a null response reaches the
                // formatter as null.
                return StringLogFormatter.format("getQuestionnaire:        savedResponse = ", cachedResponse != null ? ParcelableJsonUtils.parcelableToJson(cachedResponse) : null);
            default:
                PromotionInfo promotionInfo = ((PerkDetailsFragment) this.captured).getPromotion();
                // With no promotion the line reads "setupDetails:    redeemable = null".
                return "setupDetails:    redeemable = " + (promotionInfo != null ? promotionInfo.getRedeemable() : null);
        }
    }
}
