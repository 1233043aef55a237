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
    public final AppBarLayout appBarLayout;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    /** The same bottom navigation, under the name the back log reads. */
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final MaterialDivider bottomNavigationViewDivider;
    @NonNull
    public final TextView buttonTitleBarLeft;
    @NonNull
    public final TextView buttonTitleBarRight;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final FrameLayout progressContainerFull;
    /**
     * snackbarAnchor and snackbarAnchorError are separate fields of one type; nothing here ensures
     * they are different objects.
     */
    @NonNull
    public final CoordinatorLayout snackbarAnchor;
    @NonNull
    public final CoordinatorLayout snackbarAnchorError;
    @NonNull
    public final FrameLayout statusBarBackground;
    @NonNull
    public final TextView textViewTitleBarTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Several parameters share a type: three TextViews, three FrameLayouts and two
     * CoordinatorLayouts. Arguments passed in the wrong order still compile and bind the wrong
     * view.
     */
    public HostLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppBarLayout appBarLayout,
                             @NonNull BottomNavigationView bottomNavigationView,
                             @NonNull MaterialDivider bottomNavigationViewDivider,
                             @NonNull TextView buttonTitleBarLeft,
                             @NonNull TextView buttonTitleBarRight,
                             @NonNull ComposeView composeView,
                             @NonNull FragmentContainerView container,
                             @NonNull FrameLayout progressContainer,
                             @NonNull FrameLayout progressContainerFull,
                             @NonNull CoordinatorLayout snackbarAnchor,
                             @NonNull CoordinatorLayout snackbarAnchorError,
                             @NonNull FrameLayout statusBarBackground,
                             @NonNull TextView textViewTitleBarTitle,
                             @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomNavigationView = bottomNavigationView;
        this.bottomNavigation = bottomNavigationView;
        this.bottomNavigationViewDivider = bottomNavigationViewDivider;
        this.buttonTitleBarLeft = buttonTitleBarLeft;
        this.buttonTitleBarRight = buttonTitleBarRight;
        this.composeView = composeView;
        this.container = container;
        this.progressContainer = progressContainer;
        this.progressContainerFull = progressContainerFull;
        this.snackbarAnchor = snackbarAnchor;
        this.snackbarAnchorError = snackbarAnchorError;
        this.statusBarBackground = statusBarBackground;
        this.textViewTitleBarTitle = textViewTitleBarTitle;
        this.toolbar = toolbar;
    }

    /** The bottom navigation under the name some screens use. */
    @NonNull
    public BottomNavigationView getBottomBar() {
        return bottomNavigationView;
    }

    /** The bottom navigation and its divider under the names the bottom-area update uses (ActivityLayoutUpdater hides both). */
    @NonNull
    public BottomNavigationView getBottomBanner() {
        return bottomNavigationView;
    }

    @NonNull
    public MaterialDivider getBottomBannerShadow() {
        return bottomNavigationViewDivider;
    }

    /** The view that fills the area under the status bar, under the name the community screen uses. */
    @NonNull
    public FrameLayout getStatusBarSpacer() {
        return statusBarBackground;
    }

    /** The title bar's right button, under the name the action-text updates use (setRightText's view). */
    @NonNull
    public TextView getActionView() {
        return buttonTitleBarRight;
    }

    /** The title bar's right button, under the name its enable and click updates use (launchAction's view). */
    @NonNull
    public TextView getActionButton() {
        return buttonTitleBarRight;
    }

    /** The title bar's left button, under the name the message-text updates use (setTextAsync's view). */
    @NonNull
    public TextView getMessageText() {
        return buttonTitleBarLeft;
    }

    /** The title bar's left button, under the name its click update uses (observeListener's view). */
    @NonNull
    public TextView getMessageAction() {
        return buttonTitleBarLeft;
    }

    /** The host layout has no image in its toolbar, so there is none to resize. */
    @androidx.annotation.Nullable
    public View getToolbarImageView() {
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root; by type it can never be the snackbarAnchor, the fragment
        // container or one of the frames.
        return rootView;
    }
}
