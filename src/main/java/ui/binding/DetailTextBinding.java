/*
 * Holds a ConstraintLayout root and four TextViews as final fields assigned once by the
 * constructor. Callers set text on these references directly instead of looking the views up
 * again.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final TextView tertiaryTextView;

    /**
     * Arguments are stored in the order given. All four text views share one type, so swapping two
     * arguments still compiles and quietly binds the wrong view to a field.
     */
    public DetailTextBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView labelTextView,
                             @NonNull TextView primaryTextView,
                             @NonNull TextView secondaryTextView,
                             @NonNull TextView tertiaryTextView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
