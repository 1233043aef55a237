/*
 * Handles a picked Uri for the feedback fragment. It always logs the selection, then passes a
 * non-null Uri on to UriSelectionHandler with kind 0.
 */
package app.concierge;

import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriSelectionHandler2 implements Function1 {
    public final GeneralFeedbackFragment host;

    public UriSelectionHandler2(GeneralFeedbackFragment generalFeedbackFragment) {
        this.host = generalFeedbackFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        GeneralFeedbackFragment generalFeedbackFragment = this.host;
        generalFeedbackFragment.getLazyHolder().debug(new GalleryAndReviewLog(uri, 0));
        // A null Uri stops after the log entry, and Unit is still returned.
        if (uri != null) {
            new UriSelectionHandler(generalFeedbackFragment, 0).invoke(uri);
        }
        return Unit.INSTANCE;
    }
}
