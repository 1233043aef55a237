/*
 * Handles a checkbox change on the select-all control. It stores the given Boolean, applies it to
 * every category, and rebuilds the shared id list so it holds either every id or none.
 */
package app.opc.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Sets the select-all state to the given value, applies it to every category
 * and, when all are selected, refills the selected ids with every category id.
 */
public final class SelectAllToggle implements Function1 {

    public final SnapshotStateList selectedItems;
    public final List selectedIds;
    public final MutableState allToggle;

    public SelectAllToggle(final MutableState allToggle,
                            final List selectedIds,
                            final SnapshotStateList items) {
        this.selectedIds = selectedIds;
        this.selectedItems = items;
        this.allToggle = allToggle;
    }

    @Override
    public Object invoke(final Object checkedValue) {
        ((Boolean) checkedValue).booleanValue();
        // The unbox above throws on null or non-Boolean input before this write.
        allToggle.setValue(checkedValue);
        // The list is cleared unconditionally, so passing false ends with an empty id list.
        selectedIds.clear();
        ListIterator it = selectedItems.listIterator();
        while (it.hasNext()) {
            CategoryState cs = (CategoryState) it.next();
            // The state is reread for each category rather than using the argument; every category
            // gets the same value.
            Boolean value = (Boolean) allToggle.getValue();
            cs.selected.setValue(value.booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        }
        if (((Boolean) allToggle.getValue()).booleanValue()) {
            // Capacity comes from the category count; with two categories and true, the list
            // receives exactly two ids.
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
