/*
 * Builds a log message chosen by index for a popped-fragment result bundle, a survey sort choice
 * or a whitelist, casting the single payload to the matching type. No state changes.
 */
package app.fragments;

import android.os.Bundle;

import app.cache.disk.ListConcat;

import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SortingLogFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public SortingLogFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return "onResumeFromPoppedFragment: result = " + ((Bundle) this.payload);
            case 1:
                return "ListScreen: onSortChange = " + ((SurveySorting) this.payload);
            default:
                // Any index other than 0 or 1 needs a List payload.
                return ListConcat.concatWithList("isWhitelisted: whitelist = ", (List) this.payload);
        }
    }
}
