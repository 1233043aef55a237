/*
 * Handles a tap on one category. It inverts that category's selected state, mirrors the result
 * into the shared id list, then checks all categories to set the select-all state.
 */
package app.opc.ui;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.community.model.domain.OpcCategory;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips one category's selection, updates the selected ids and sets the
 * select-all state to whether every category is now selected.
 */
public final class CategoryToggleAction implements Function0 {

    public final CategoryState selectedCategory;
    public final MutableState allToggle;
    public final List selectedIds;
    public final SnapshotStateList selectedItems;

    public CategoryToggleAction(final CategoryState item,
                          final List selectedIds,
                          final SnapshotStateList items,
                          final MutableState allToggle) {
        this.selectedCategory = item;
        this.selectedIds = selectedIds;
        this.selectedItems = items;
        this.allToggle = allToggle;
    }

    @Override
    public Object invoke() {
        // isSelected() is read before the write, so a selected category becomes FALSE and an
        // unselected one becomes TRUE; the branch below reads the state again after the write.
        selectedCategory.selected.setValue(selectedCategory.isSelected() ? Boolean.FALSE : Boolean.TRUE);
        OpcCategory cat = selectedCategory.category;
        // The id is boxed so remove matches by equals against the stored Long values; add does not
        // check for an existing entry.
        if (selectedCategory.isSelected()) {
            selectedIds.add(Long.valueOf(cat.getId()));
        } else {
            selectedIds.remove(Long.valueOf(cat.getId()));
        }
        // The scan starts from true, so an empty category list means select-all is true; the first
        // unselected category ends the loop with false.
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
