/*
 * Toggles a select-all state for category rows: flips allSelected, pushes the new value into every
 * row's selected state, and rebuilds selectedIds to match.
 */
package app.pelsano.details;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ListIterator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Flips {@code allSelected}, applies the new value to every row, and refills
 * {@code selectedIds} with all row ids when everything is selected.
 */
public final class SelectAllAction implements Function0 {
    public final List selectedIds;
    public final SnapshotStateList rows;
    public final MutableState allSelected;

    public SelectAllAction(MutableState allSelected, List selectedIds, SnapshotStateList rows) {
        this.selectedIds = selectedIds;
        this.rows = rows;
        this.allSelected = allSelected;
    }

    @Override
    public final Object invoke() {
        allSelected.setValue(!(boolean) allSelected.getValue());
        // selectedIds is cleared on every call, so deselecting all leaves it empty and selecting
        // all refills it from scratch without keeping earlier picks.
        selectedIds.clear();
        SnapshotStateList rs = rows;
        ListIterator it = (ListIterator) rs.listIterator();
        while (it.hasNext()) {
            Object item = it.next();
            // The value is reread for each row; getClass throws if the state holds null.
            Boolean b = (Boolean) allSelected.getValue();
            b.getClass();
            ((MutableState) ((CategoryState) item).getSelected()).setValue(b);
        }
        if ((boolean) allSelected.getValue()) {
            ArrayList all = new ArrayList(CollectionsKt.collectionSizeOrDefault(rs, 10));
            ListIterator it2 = (ListIterator) rs.listIterator();
            while (it2.hasNext()) {
                Long id = ((CategoryState) it2.next()).getCategory().getId();
                // A row whose category has a null id contributes 0L, so three rows with ids 4,
                // null and 9 give selectedIds [4, 0, 9].
                all.add(id != null ? id : 0L);
            }
            selectedIds.addAll(all);
        }
        return Unit.INSTANCE;
    }
}
