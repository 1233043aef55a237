/*
 * Inflates LayoutIds.fm_ac_extension_list_page_fragment and collects its views into one holder, or
 * fails with the resource name of the first view it cannot find. inflate looks each id up in a
 * fixed order and casts every hit to its expected type. Only when all of them are present does it
 * call the constructor. The root SwipeRefreshLayout fills both rootView and swipeRefresh, and the
 * remaining members just store and return these references.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

public final class ExtensionListBinding2 implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final MaterialButton actionButton1;
    @NonNull
    public final MaterialButton actionButton2;
    @NonNull
    public final Flow chainView;
    @NonNull
    public final RecyclerView contentRecyclerView;
    @NonNull
    public final ShimmerFrameLayout placeholderShimmer;
    @NonNull
    public final Space spacerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tertiaryView;

    /**
     * Stores the arguments unchanged. Because inflate passes the same SwipeRefreshLayout twice,
     * rootView and swipeRefresh refer to one object when built through that path.
     */
    public ExtensionListBinding2(@NonNull SwipeRefreshLayout rootView,
                                 @NonNull MaterialButton actionButton1,
                                 @NonNull MaterialButton actionButton2,
                                 @NonNull Flow chainView,
                                 @NonNull RecyclerView contentRecyclerView,
                                 @NonNull ShimmerFrameLayout placeholderShimmer,
                                 @NonNull Space spacerView,
                                 @NonNull SwipeRefreshLayout swipeRefresh,
                                 @NonNull TextView tertiaryView) {
        this.rootView = rootView;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.chainView = chainView;
        this.contentRecyclerView = contentRecyclerView;
        this.placeholderShimmer = placeholderShimmer;
        this.spacerView = spacerView;
        this.swipeRefresh = swipeRefresh;
        this.tertiaryView = tertiaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtensionListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflated with attachToRoot false, so the view is not added to parent. The parent, which
        // may be null, only supplies layout parameters for the root.
        View rootView = inflater.inflate(LayoutIds.fm_ac_extension_list_page_fragment, parent, false);
        // id always holds the id currently being looked up, so a failure falls through with
        // exactly that id. For example, if flowEmpty is missing, id is ViewIds.flowEmpty and none
        // of the later lookups run.
        int id = ViewIds.barrierExtensions;
        // The barrier must exist for inflation to succeed, and its absence is reported before any
        // other view is checked.
        Barrier barrierView = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrierView != null) {
            id = ViewIds.buttonCreate;
            MaterialButton buttonCreate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonCreate != null) {
                id = ViewIds.buttonSwitchView;
                MaterialButton buttonSwitchView = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonSwitchView != null) {
                    id = ViewIds.flowEmpty;
                    Flow flowEmpty = (Flow) ViewBindings.findChildViewById(rootView, id);
                    if (flowEmpty != null) {
                        id = ViewIds.recyclerViewExtensions;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = ViewIds.recyclerViewPlaceholder;
                            ShimmerFrameLayout recyclerViewPlaceholder = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewPlaceholder != null) {
                                id = ViewIds.spacer;
                                Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                if (spacer != null) {
                                    // The root is cast only after the spacer is found. If the
                                    // layout's root is not a SwipeRefreshLayout, this throws
                                    // ClassCastException instead of the missing-view error.
                                    var rootView2 = (SwipeRefreshLayout) rootView;
                                    id = ViewIds.textViewEmpty;
                                    TextView textViewEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textViewEmpty != null) {
                                        // Mapping is by position: buttonCreate becomes
                                        // actionButton1, buttonSwitchView becomes actionButton2,
                                        // flowEmpty becomes chainView, recyclerViewPlaceholder
                                        // becomes placeholderShimmer and textViewEmpty becomes
                                        // tertiaryView.
                                        return new ExtensionListBinding2(rootView2, buttonCreate, buttonSwitchView, flowEmpty, recyclerView,
                                                recyclerViewPlaceholder, spacer, rootView2, textViewEmpty);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
