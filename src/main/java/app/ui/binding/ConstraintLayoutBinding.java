package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import view.CategoryItem;

/**
 * Binding that exposes the ConstraintLayout given at construction as its root view.
 */
public final class ConstraintLayoutBinding implements CategoryItem {

    public final ConstraintLayout layout;

    public ConstraintLayoutBinding(ConstraintLayout layout, ComposeView composeView) {
        super();

        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
