/*
 * Holds a ConstraintLayout root with two material buttons, a RecyclerView, a shimmer placeholder,
 * a SwipeRefreshLayout and a text view. Each is set once by the constructor and exposed as a
 * public final field.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ExtensionPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton actionButton1;
    @NonNull
    public final MaterialButton actionButton2;
    @NonNull
    public final RecyclerView contentRecyclerView;
    @NonNull
    public final ShimmerFrameLayout placeholderShimmer;
    /**
     * The root here is a ConstraintLayout, so by type swipeRefresh can never be the root object,
     * unlike bindings whose root is itself a SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView primaryView;

    public ExtensionPageBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialButton actionButton1,
                                @NonNull MaterialButton actionButton2,
                                @NonNull RecyclerView contentRecyclerView,
                                @NonNull ShimmerFrameLayout placeholderShimmer,
                                @NonNull SwipeRefreshLayout swipeRefresh,
                                @NonNull TextView primaryView) {
        this.rootView = rootView;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.contentRecyclerView = contentRecyclerView;
        this.placeholderShimmer = placeholderShimmer;
        this.swipeRefresh = swipeRefresh;
        this.primaryView = primaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
