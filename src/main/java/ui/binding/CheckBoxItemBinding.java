/*
 * Holds a ConstraintLayout root and the CheckBox inside it as final fields, each set once by the
 * constructor. getRoot hands back that root as the View that the ViewBinding contract requires.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkboxView;

    public CheckBoxItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CheckBox checkboxView) {
        this.rootView = rootView;
        this.checkboxView = checkboxView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
