/*
 * Handles one row's checkbox change: writes the new checked value into the row's selected state
 * and keeps the shared selectedLabels list in step with it.
 */
package app.pelsano.details;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets a single row's selected flag to {@code b} and adds/removes its level name from
 * {@code selectedLabels} accordingly.
 */
public final class RowToggleAction implements Function1 {
    public final LevelState row;
    public final List selectedLabels;

    public RowToggleAction(LevelState row, List selectedLabels) {
        this.row = row;
        this.selectedLabels = selectedLabels;
    }

    @Override
    public final Object invoke(Object b) {
        boolean checked = (boolean) b;
        LevelState data = row;
        // A null row makes the call a no-op and leaves the list unchanged.
        if (data != null) {
            String sub_name = data.getLevel();
            ((MutableState) data.getSelected()).setValue(Boolean.valueOf(checked));
            // The branch reads back the state just written, so true adds the level name and false
            // removes one occurrence of it.
            if ((boolean) ((MutableState) data.getSelected()).getValue()) {
                selectedLabels.add(sub_name);
            } else {
                selectedLabels.remove(sub_name);
            }
        }
        return Unit.INSTANCE;
    }
}
