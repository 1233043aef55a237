package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.viewbinding.ViewBindings;

/**
 * A {@code ViewBinding} implementation for the {@code instance_item} layout.
 */
public final class InstanceItemBinding implements ViewBinding {
    /** The root layout of this view. */
    @NonNull public final ConstraintLayout rootLayout;
    /** The checkbox of the item. */
    @NonNull public final MaterialCheckBox checkBox;
    /** A text view to display the entity that cancelled the item. */
    @NonNull public final TextView cancelledByText;
    /** A text view to display the date of an event. */
    @NonNull public final TextView dateText;
    /** A text view to display the reason for an event. */
    @NonNull public final TextView reasonText;
    /** A text view to display the time of an event. */
    @NonNull public final TextView timeText;

    /**
     * @param rootLayout      The root view of the layout.
     * @param checkBox        The checkbox view.
     * @param cancelledByText The text view for the cancellation source.
     * @param dateText        The text view for the date.
     * @param reasonText      The text view for the reason.
     * @param timeText        The text view for the time.
     */
    public InstanceItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCheckBox checkBox,
            @NonNull TextView cancelledByText,
            @NonNull TextView dateText,
            @NonNull TextView reasonText,
            @NonNull TextView timeText) {
        // Stores the views as given; nothing here checks them for null, so inflate is the checked
        // way to build a binding.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.cancelledByText = cancelledByText;
        this.dateText = dateText;
        this.reasonText = reasonText;
        this.timeText = timeText;
    }

    /**
     * Inflates the layout for this binding and returns a new instance of the class.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent   The parent used for the layout parameters; the layout is not attached to it.
     * @return A new {@code InstanceItemBinding} instance.
     * @throws NullPointerException if any required view is not found in the hierarchy.
     */
    @NonNull
    public static InstanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With a null parent, the root's layout attributes are ignored, because no parent exists
        // to turn them into layout parameters.
        View rootView = inflater.inflate(LayoutIds.instance_item, parent, false);

        // viewId is set before every lookup, so on failure it holds the id of the missing view for
        // the message below.
        int viewId = ViewIds.checkBoxInstance;
        // A null result counts as a missing view and falls through to the exception.
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);

        if (checkBox != null) {
            // If the layout root is not a ConstraintLayout, this cast throws ClassCastException
            // rather than the message below.
            ConstraintLayout root = (ConstraintLayout) rootView;
            viewId = ViewIds.spaceBottom;
            // We don't need a reference to the space view, so we just check for its existence.
            Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, viewId);

            // Removing the space from the layout makes inflate fail, although no field keeps it.
            if (spaceBottom != null) {
                viewId = ViewIds.textViewCancelledBy;
                TextView textViewCancelledBy = (TextView) ViewBindings.findChildViewById(rootView, viewId);

                if (textViewCancelledBy != null) {
                    viewId = ViewIds.textViewDate;
                    TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, viewId);

                    if (textViewDate != null) {
                        viewId = ViewIds.textViewReason;
                        TextView textViewReason = (TextView) ViewBindings.findChildViewById(rootView, viewId);

                        if (textViewReason != null) {
                            viewId = ViewIds.textViewTime;
                            TextView textViewTime = (TextView) ViewBindings.findChildViewById(rootView, viewId);

                            if (textViewTime != null) {
                                return new InstanceItemBinding(
                                        root,
                                        checkBox,
                                        textViewCancelledBy,
                                        textViewDate,
                                        textViewReason,
                                        textViewTime
                                );
                            }
                        }
                    }
                }
            }
        }

        // If any view is not found, throw an exception with the ID of the missing view.
        String missingId = rootView.getResources().getResourceName(viewId);
        // getResourceName throws Resources.NotFoundException instead if viewId is not a known
        // resource.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that inflate cast from the inflated view.
        return rootLayout;
    }
}
