/*
 * Inflates R.layout.activities_event_item, whose root is a SwipeRevealLayout, and gathers two
 * buttons and four text views from it. If a view is missing, it fails by naming the first one it
 * cannot find. Both inflate overloads lead into bind, which does the lookups in a fixed order
 * inside a labelled block. It builds the holder only when all six views are present, and the root
 * then fills both rootView and swipeRevealLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.jalletia.swipereveallayout.SwipeRevealLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.jalletia.one.R;

import com.google.android.material.button.MaterialButton;

public final class SwipeRevealBinding implements ViewBinding {
    @NonNull
    public final SwipeRevealLayout rootView;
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

    @NonNull
    public static SwipeRevealBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeRevealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Attaching, when requested, happens through parent.addView
        // below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activities_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A missing view therefore throws when the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static SwipeRevealBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, and the
        // throw reports it. For example, if buttonDelete is found but buttonRemarks is not, the
        // message names R.id.buttonRemarks and the text views are never searched.
        missingId: {
            id = R.id.buttonDelete;
            // findChildViewById is generic, so the assignment types the result. A view of another
            // class at this id fails with ClassCastException, not the missing-view error.
            MaterialButton fabPrimary = ViewBindings.findChildViewById(rootView, id);
            if (fabPrimary == null) {
                break missingId;
            }

            id = R.id.buttonRemarks;
            MaterialButton fabSecondary = ViewBindings.findChildViewById(rootView, id);
            if (fabSecondary == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.textViewSessionName;
            TextView primaryView = ViewBindings.findChildViewById(rootView, id);
            if (primaryView == null) {
                break missingId;
            }

            id = R.id.textViewVenue;
            TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryView == null) {
                break missingId;
            }

            // The root is cast only after all six children are found. It throws ClassCastException
            // if the root is not a SwipeRevealLayout.
            SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;
            // Mapping is by position: buttonDelete is fabPrimary, buttonRemarks is fabSecondary,
            // textViewSessionName is primaryView, textViewVenue is secondaryView and textViewTime
            // is tertiaryView.
            return new SwipeRevealBinding(swipeRevealLayout, fabPrimary, fabSecondary, swipeRevealLayout, titleView, primaryView, secondaryView, tertiaryView);
        }
        // Reached only through a break, and every break follows an assignment to id, so id always
        // names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
