/*
 * Builds one of three log texts by kind: the fragment's questionnaire response as JSON for 0, the
 * current picture list for 1, and a cancellation fragment's extension for any other kind.
 */
package com.jalletia.one.view.fragment.community.events;

import elrerel.CancellationFragment;
import strings.StringLogFormatter;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.util.ParcelableJsonUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResponseLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public ResponseLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "EventQuestionnaireSheet: newResponse = ".concat(ParcelableJsonUtils.parcelableToJson(((CommunityEventDetailsFragment) this.value).getQuestionnaireResponse()));
            case 1:
                // joinToString gets limit -1, so every picture is listed with ", " between them
                // and the "..." truncation text is not used; each element goes through
                // ToStringFunction kind 1, which calls toString on it as ImageData.
                return StringLogFormatter.concat("onRemoveImage: pictures = ", CollectionsKt.joinToString((SnapshotStateList) this.value, ", ", "", "", -1, "...", new ToStringFunction(1)));
            default:
                return "onCreate: booking = " + ((CancellationFragment) this.value).getExtension();
        }
    }
}
