package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.divider.MaterialDivider;

/**
 * Holds fifteen views of the host layout; the constructor stores each one as given, leaves no
 * field unset and checks none for null.
 */
public final class HostLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout bottomSheetFrame;
    /**
     * coordinator and snackbarCoordinator are separate fields of one type; nothing here ensures
     * they are different objects.
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CoordinatorLayout snackbarCoordinator;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView tertiaryTextView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Several parameters share a type: three TextViews, three FrameLayouts and two
     * CoordinatorLayouts. Arguments passed in the wrong order still compile and bind the wrong
     * view.
     */
    public HostLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppBarLayout appBar,
                             @NonNull BottomNavigationView bottomNav,
                             @NonNull MaterialDivider divider,
                             @NonNull TextView primaryTextView,
                             @NonNull TextView secondaryTextView,
                             @NonNull ComposeView composeView,
                             @NonNull FragmentContainerView fragmentContainer,
                             @NonNull FrameLayout contentFrame,
                             @NonNull FrameLayout bottomSheetFrame,
                             @NonNull CoordinatorLayout coordinator,
                             @NonNull CoordinatorLayout snackbarCoordinator,
                             @NonNull FrameLayout overlayFrame,
                             @NonNull TextView tertiaryTextView,
                             @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.divider = divider;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
        this.contentFrame = contentFrame;
        this.bottomSheetFrame = bottomSheetFrame;
        this.coordinator = coordinator;
        this.snackbarCoordinator = snackbarCoordinator;
        this.overlayFrame = overlayFrame;
        this.tertiaryTextView = tertiaryTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root; by type it can never be the coordinator, the fragment
        // container or one of the frames.
        return rootView;
    }
}
