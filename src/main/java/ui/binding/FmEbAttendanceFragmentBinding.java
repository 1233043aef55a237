/*
 * Holds the absent and present buttons and three text views of the emergency attendance layout,
 * plus the root that getRoot returns. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. Only bind calls the private constructor, and only after all five
 * lookups succeed, so a binding exists only when every view was found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalletia.one.R;

/**
 * View binding of fm_eb_attendance_fragment.xml (app.attendance.search.EmergencyAttendanceFragment): inflate + bind by id.
 */
public final class FmEbAttendanceFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the one method ViewBinding declares.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton buttonAbsent;

    @NonNull
    public final MaterialButton buttonPresent;

    @NonNull
    public final TextView textViewBuildingName;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final TextView textViewTitle;

    private FmEbAttendanceFragmentBinding(@NonNull View rootView, @NonNull MaterialButton buttonAbsent, @NonNull MaterialButton buttonPresent, @NonNull TextView textViewBuildingName, @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAbsent = buttonAbsent;
        this.buttonPresent = buttonPresent;
        this.textViewBuildingName = textViewBuildingName;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FmEbAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmEbAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.fm_eb_attendance_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmEbAttendanceFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the block is left early it still holds the id of
        // the view that was missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw. Only
        // the path where all five lookups succeed returns a binding.
        missingId: {
            id = R.id.buttonAbsent;
            // findChildViewById searches the children of rootView, not rootView itself, and yields
            // null when no child matches.
            MaterialButton buttonAbsent = ViewBindings.findChildViewById(rootView, id);
            if (buttonAbsent == null) {
                break missingId;
            }

            id = R.id.buttonPresent;
            MaterialButton buttonPresent = ViewBindings.findChildViewById(rootView, id);
            if (buttonPresent == null) {
                break missingId;
            }

            id = R.id.textViewBuildingName;
            TextView textViewBuildingName = ViewBindings.findChildViewById(rootView, id);
            if (textViewBuildingName == null) {
                break missingId;
            }

            id = R.id.textViewMessage;
            TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new FmEbAttendanceFragmentBinding(rootView, buttonAbsent, buttonPresent, textViewBuildingName, textViewMessage, textViewTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // Only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
