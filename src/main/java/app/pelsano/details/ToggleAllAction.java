/*
 * Sets select-all for category rows to a given Boolean, copies it into every row's selected state,
 * and rebuilds selectedIds to list every row id when the value is true.
 */
package app.pelsano.details;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ListIterator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Sets {@code allSelected} to the given value, applies it to every row, and refills
 * {@code selectedIds} with all row ids when everything is selected.
 */
public final class ToggleAllAction implements Function1 {
    public final List selectedIds;
    public final SnapshotStateList rows;
    public final MutableState allSelected;

    public ToggleAllAction(MutableState allSelected, List selectedIds, SnapshotStateList rows) {
        this.selectedIds = selectedIds;
        this.rows = rows;
        this.allSelected = allSelected;
    }

    @Override
    public final Object invoke(Object b) {
        // A null argument throws here before any state changes, and a non-Boolean throws at the
        // cast on the next line.
        b.getClass();
        allSelected.setValue((Boolean) b);
        // Clearing first means a false value leaves selectedIds empty, and a true value replaces
        // the old contents rather than extending them.
        selectedIds.clear();
        SnapshotStateList rs = rows;
        ListIterator it = (ListIterator) rs.listIterator();
        while (it.hasNext()) {
            Object item = it.next();
            Boolean value = (Boolean) allSelected.getValue();
            value.getClass();
            ((MutableState) ((CategoryState) item).getSelected()).setValue(value);
        }
        if ((boolean) allSelected.getValue()) {
            ArrayList all = new ArrayList(CollectionsKt.collectionSizeOrDefault(rs, 10));
            ListIterator it2 = (ListIterator) rs.listIterator();
            while (it2.hasNext()) {
                Long id = ((CategoryState) it2.next()).getCategory().getId();
                // Null category ids are recorded as 0L, so each row adds exactly one entry.
                all.add(id != null ? id : 0L);
            }
            selectedIds.addAll(all);
        }
        return Unit.INSTANCE;
    }
}
