/*
 * Builds one debug message per invoke from a payload and a fixed index, for a paging load state,
 * an email address string, a list being inserted or a liveness bitmap. Nothing is changed; only a
 * String is returned.
 */
package app.fragments;

import android.graphics.Bitmap;

import androidx.paging.LoadState;

import strings.CountMessageFormatter;
import strings.StringLogFormatter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListLoadStateFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ListLoadStateFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case casts the payload to its own type: LoadState, String, ArrayList or Bitmap for any
        // index from 3 up.
        switch (this.caseIndex) {
            case 0:
                return "loadStateFlow: loadState = " + ((LoadState) this.payload);
            case 1:
                return StringLogFormatter.concat("shouldOverrideUrlLoading: emailAddress = ", (String) this.payload);
            case 2:
                // Only the list's size is used, read at invoke time. A list of 3 items passes the
                // count 3 with the two text pieces.
                return CountMessageFormatter.format(((ArrayList) this.payload).size(), "load: Inserting ", " items...");
            default:
                return "openLiveness: bitmap: " + ((Bitmap) this.payload);
        }
    }
}
