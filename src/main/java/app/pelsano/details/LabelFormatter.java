package app.pelsano.details;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Builds an item key from the row's level name and its index, e.g. {@code "name-0"}.
 */
public final class LabelFormatter implements Function1 {
    public final SnapshotStateList filterData;

    public LabelFormatter(SnapshotStateList filterData) {
        this.filterData = filterData;
    }

    @Override
    public final Object invoke(Object index) {
        int i = (Integer) index;
        LevelState data = filterData != null ? (LevelState) filterData.get(i) : null;
        String value = data != null ? data.getLevel() : null;
        // A null list or row still yields a key, e.g. "null-3" for index 3.
        return value + "-" + i;
    }
}
