/*
 * Zero-argument function pairing a captured value with an int tag; invoke returns a log message
 * about that value or Unit after setting a Compose state to true. Tag 0 reports a paging load
 * size, 2 reports where a fragment's camera image file lives, and every other tag but 1 joins a
 * list onto a merge label.
 */
package app.booking;

import androidx.compose.runtime.MutableState;
import androidx.paging.PagingSource;

import app.feedback.callbacks.HandymanFragment;

import app.cache.disk.ListConcat;

import strings.StringLogFormatter;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class TaggedValueLambda implements Function0 {
    public final Object value;
    public final int tag;

    public TaggedValueLambda(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // tag picks the branch and fixes the type value must have; any tag but 0, 1 or 2 treats value
        // as a List.
        switch (this.tag) {
            case 0:
                int loadSize = ((PagingSource.LoadParams) this.value).getLoadSize();
                return IntLogFormatter.format(loadSize, "load: loadSize = ");
            // Marks the MutableState true, so anything observing it recomposes; the result is
            // Unit, not text.
            case 1:
                ((MutableState) this.value).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                HandymanFragment handymanFragment = (HandymanFragment) this.value;
                File file = handymanFragment.getCameraImageFile();
                // With no camera image file the path stays null and is passed to the formatter
                // as-is instead of failing.
                String path = file != null ? file.getAbsolutePath() : null;
                return StringLogFormatter.format("processImageAsync: image: ", path);
            default:
                List list = (List) this.value;
                return ListConcat.concatWithList("load: merged = ", list);
        }
    }
}
