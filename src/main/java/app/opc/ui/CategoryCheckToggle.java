/*
 * Handles a checkbox change for one category. It writes the new Boolean into that category's
 * state, adds or removes the category id in the shared id list, then scans every category to
 * recompute the select-all state.
 */
package app.opc.ui;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.community.model.domain.OpcCategory;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets one category's selection to the given value, updates the selected ids
 * and sets the select-all state to whether every category is now selected.
 */
public final class CategoryCheckToggle implements Function1 {

    public final CategoryState selectedCategory;
    public final MutableState allToggle;
    public final List selectedIds;
    public final SnapshotStateList selectedItems;

    public CategoryCheckToggle(final CategoryState item,
                                final List selectedIds,
                                final SnapshotStateList items,
                                final MutableState allToggle) {
        this.selectedCategory = item;
        this.selectedIds = selectedIds;
        this.selectedItems = items;
        this.allToggle = allToggle;
    }

    @Override
    public Object invoke(final Object checkedValue) {
        ((Boolean) checkedValue).booleanValue();
        // The unbox just above throws on null or a non-Boolean value, so only a real Boolean
        // reaches the state.
        selectedCategory.selected.setValue((Boolean) checkedValue);
        OpcCategory cat = selectedCategory.category;
        // Branches on isSelected() after the write. Boxing the id makes remove match by equals
        // rather than by index, and add appends even if the id is already listed.
        if (selectedCategory.isSelected()) {
            selectedIds.add(Long.valueOf(cat.getId()));
        } else {
            selectedIds.remove(Long.valueOf(cat.getId()));
        }
        // An empty category list leaves allSelected true. With three categories and one unchecked,
        // the loop stops at that one and yields false.
        boolean allSelected = true;
        if (!selectedItems.isEmpty()) {
            ListIterator it = selectedItems.listIterator();
            while (it.hasNext()) {
                CategoryState cs = (CategoryState) it.next();
                if (!cs.isSelected()) {
                    allSelected = false;
                    break;
                }
            }
        }
        OpcCategoryFilterKt.setSheetVisible(allToggle, allSelected);
        return Unit.INSTANCE;
    }
}
