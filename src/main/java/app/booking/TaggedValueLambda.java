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
    public final Object obj;
    public final int tag;

    public TaggedValueLambda(Object obj, int i) {
        this.tag = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke() {
        // tag picks the branch and fixes the type obj must have; any tag but 0, 1 or 2 treats obj
        // as a List.
        switch (this.tag) {
            case 0:
                int loadSize = ((PagingSource.LoadParams) this.obj).getLoadSize();
                return IntLogFormatter.format(loadSize, "load: loadSize = ");
            case 1:
                ((MutableState) this.obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                HandymanFragment handymanFragment = (HandymanFragment) this.obj;
                File file = handymanFragment.getCameraImageFile();
                // A null cameraImageFile becomes a null path rather than being dereferenced.
                String path = file != null ? file.getAbsolutePath() : null;
                return StringLogFormatter.format("processImageAsync: image: ", path);
            default:
                List list = (List) this.obj;
                return ListConcat.concatWithList("load: merged = ", list);
        }
    }
}
