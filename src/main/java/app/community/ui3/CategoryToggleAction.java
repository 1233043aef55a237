/*
 * Click handler that flips a checkbox state, keeps a shared list of category ids in step with it,
 * and then reports the whole list to a callback.
 */
package app.community.ui3;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.jalletia.one.community.model.domain.OpcCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryToggleAction implements Function0 {
    public final SnapshotStateList selection;
    public final OpcCategory category;
    public final Function1 onSelectionChanged;
    public final MutableState checked;

    public CategoryToggleAction(SnapshotStateList selection, OpcCategory category, Function1 onSelectionChanged, MutableState checked) {
        this.selection = selection;
        this.category = category;
        this.onSelectionChanged = onSelectionChanged;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // The Boolean is flipped first, so the branch below reads the new value. A box that was
        // false becomes true, and its id is added.
        checked.setValue(!(Boolean) checked.getValue());
        if ((Boolean) checked.getValue()) {
            // Ids are boxed as Long. The list's add appends even if the id is already present, and
            // remove drops only the first equal element.
            selection.add(Long.valueOf(category.getId()));
        } else {
            selection.remove(Long.valueOf(category.getId()));
        }
        // The callback gets the list itself, after the change.
        onSelectionChanged.invoke(selection);
        return Unit.INSTANCE;
    }
}
