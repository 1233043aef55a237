package ui.binding;

import android.view.View;
import android.widget.TextView;

import app.jalletia.swipereveallayout.SwipeRevealLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Stores all eight views passed in; none is dropped and none is checked for null.
 */
public final class SwipeRevealBinding implements ViewBinding {
    @NonNull
    public final SwipeRevealLayout rootView;
    /**
     * fabPrimary and fabSecondary share a type, so swapping them compiles without error.
     */
    @NonNull
    public final MaterialButton fabPrimary;
    @NonNull
    public final MaterialButton fabSecondary;
    @NonNull
    public final SwipeRevealLayout swipeRevealLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView primaryView;
    @NonNull
    public final TextView secondaryView;
    @NonNull
    public final TextView tertiaryView;

    public SwipeRevealBinding(@NonNull SwipeRevealLayout rootView,
                              @NonNull MaterialButton fabPrimary,
                              @NonNull MaterialButton fabSecondary,
                              @NonNull SwipeRevealLayout swipeRevealLayout,
                              @NonNull TextView titleView,
                              @NonNull TextView primaryView,
                              @NonNull TextView secondaryView,
                              @NonNull TextView tertiaryView) {
        this.rootView = rootView;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        // swipeRevealLayout has the root's type; whether it is the same object as rootView depends
        // on the caller, as this constructor stores both separately.
        this.swipeRevealLayout = swipeRevealLayout;
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
