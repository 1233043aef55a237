/*
 * Handles a tap on the select-all control. It inverts the shared Boolean state, copies the new
 * value into every category, and rebuilds the shared id list to match.
 */
package app.opc.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Flips the select-all state, applies it to every category and, when all are
 * selected, refills the selected ids with every category id.
 */
public final class SelectAllAction implements Function0 {

    public final SnapshotStateList selectedItems;
    public final MutableState allToggle;
    public final List selectedIds;

    public SelectAllAction(final MutableState allToggle,
                    final List selectedIds,
                    final SnapshotStateList items) {
        this.selectedIds = selectedIds;
        this.selectedItems = items;
        this.allToggle = allToggle;
    }

    @Override
    public Object invoke() {
        // A null or non-Boolean state value throws here, before anything changes.
        Boolean checked = (Boolean) allToggle.getValue();
        checked = Boolean.valueOf(!checked.booleanValue());
        allToggle.setValue(checked);
        // The id list is always emptied first, so turning select-all off leaves it empty and
        // turning it on never keeps stale ids.
        selectedIds.clear();
        ListIterator it = selectedItems.listIterator();
        while (it.hasNext()) {
            CategoryState cs = (CategoryState) it.next();
            Boolean value = (Boolean) allToggle.getValue();
            cs.selected.setValue(value.booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        }
        if (((Boolean) allToggle.getValue()).booleanValue()) {
            // collectionSizeOrDefault returns the list's size as the initial capacity; with four
            // categories the list gets four ids, added in category order.
            ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
            ListIterator it2 = selectedItems.listIterator();
            while (it2.hasNext()) {
                CategoryState cs = (CategoryState) it2.next();
                ids.add(Long.valueOf(cs.category.getId()));
            }
            selectedIds.addAll(ids);
        }
        return Unit.INSTANCE;
    }
}
