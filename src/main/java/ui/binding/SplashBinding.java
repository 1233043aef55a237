/*
 * Holds the splash screen's views, found by id once. inflate creates the layout without attaching
 * it and passes its root to bind. bind looks up five children in a fixed order, then either builds
 * the binding through the private constructor or throws naming the first missing id. getRoot
 * returns the layout's ConstraintLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.one.R;

/**
 * View binding of activity_splash.xml (SplashActivity): inflate + bind by id.
 */
public final class SplashBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group groupAppUpdate;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarAppUpdate;

    @NonNull
    public final CoordinatorLayout snackbarAnchor;

    @NonNull
    public final TextView textViewDownload;

    /**
     * Private, so a SplashBinding comes only from bind, after every view was found.
     */
    private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAppUpdate, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarAppUpdate, @NonNull CoordinatorLayout snackbarAnchor, @NonNull TextView textViewDownload) {
        this.rootView = rootView;
        this.groupAppUpdate = groupAppUpdate;
        this.progressBar = progressBar;
        this.progressBarAppUpdate = progressBarAppUpdate;
        this.snackbarAnchor = snackbarAnchor;
        this.textViewDownload = textViewDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout's own root
        // and not the parent, which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // attachToParent true needs a non-null parent; with null, addView here throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left with break as soon as a lookup returns null. id then still
        // holds the id that failed, so the code after the block can report it; only a full run
        // returns from inside.
        missingId: {
            id = R.id.groupAppUpdate;
            Group groupAppUpdate = ViewBindings.findChildViewById(rootView, id);
            if (groupAppUpdate == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarAppUpdate;
            ProgressBar progressBarAppUpdate = ViewBindings.findChildViewById(rootView, id);
            if (progressBarAppUpdate == null) {
                break missingId;
            }

            id = R.id.snackbarAnchor;
            CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAnchor == null) {
                break missingId;
            }

            id = R.id.textViewDownload;
            TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
            if (textViewDownload == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new SplashBinding((ConstraintLayout) rootView, groupAppUpdate, progressBar, progressBarAppUpdate, snackbarAnchor, textViewDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
