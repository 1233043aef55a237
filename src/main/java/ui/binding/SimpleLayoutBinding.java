/*
 * Wraps a ConstraintLayout root that the constructor stores once and getRoot hands back as the
 * View for the ViewBinding contract.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SimpleLayoutBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView secondaryView,
                               @NonNull TextView tertiaryView,
                               @NonNull TextView titleView) {
        this.rootView = rootView;
    }

    /**
     * Returns the same ConstraintLayout on every call; no view is created here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
