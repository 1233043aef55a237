/*
 * Holds a NestedScrollView root with one MaterialButton and two TextViews as final fields, giving
 * callers direct references to them. getRoot returns the scroll view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class NestedScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    /**
     * Filled from the fourth MaterialButton argument of the constructor. The argument's position,
     * not its name, decides which view ends up here.
     */
    @NonNull
    public final MaterialButton actionButton4;
    @NonNull
    public final TextView primaryView;
    @NonNull
    public final TextView secondaryView;

    public NestedScrollBinding(@NonNull NestedScrollView rootView,
                               @NonNull MaterialButton actionButton1,
                               @NonNull MaterialButton actionButton2,
                               @NonNull MaterialButton actionButton3,
                               @NonNull MaterialButton actionButton4,
                               @NonNull RecyclerView recyclerView,
                               @NonNull TextView primaryView,
                               @NonNull TextView secondaryView) {
        this.rootView = rootView;
        this.actionButton4 = actionButton4;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Returns the NestedScrollView, so attaching the root attaches the scrolling container and
     * everything inside it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
