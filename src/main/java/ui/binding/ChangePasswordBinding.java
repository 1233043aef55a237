/*
 * Builds an object that holds the change password screen's hint text, its three password fields
 * and their three layouts, either by inflating the layout itself or from a root that is already
 * inflated. Both inflate overloads end in bind, which looks up each required view by id in a fixed
 * order and only then calls the private constructor, so every field of a finished instance is
 * non-null. The first id that is not found stops the lookups and is named in the thrown error.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.one.R;

/**
 * View binding of change_password_fragment.xml (app.inject.ChangePasswordFragment): inflate + bind by id.
 */
public final class ChangePasswordBinding implements ViewBinding {
    /**
     * The inflated top view passed to bind, exposed only through getRoot so callers can hand it to
     * a fragment or activity.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextInputEditText textInputEditConfirmPassword;

    @NonNull
    public final TextInputEditText textInputEditCurrentPassword;

    @NonNull
    public final TextInputEditText textInputEditNewPassword;

    @NonNull
    public final TextInputLayout textInputLayoutConfirmPassword;

    @NonNull
    public final TextInputLayout textInputLayoutCurrentPassword;

    @NonNull
    public final TextInputLayout textInputLayoutNewPassword;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ChangePasswordBinding(@NonNull View rootView, @NonNull TextView hintView, @NonNull TextInputEditText textInputEditConfirmPassword, @NonNull TextInputEditText textInputEditCurrentPassword, @NonNull TextInputEditText textInputEditNewPassword, @NonNull TextInputLayout textInputLayoutConfirmPassword, @NonNull TextInputLayout textInputLayoutCurrentPassword, @NonNull TextInputLayout textInputLayoutNewPassword) {
        this.rootView = rootView;
        this.hintView = hintView;
        this.textInputEditConfirmPassword = textInputEditConfirmPassword;
        this.textInputEditCurrentPassword = textInputEditCurrentPassword;
        this.textInputEditNewPassword = textInputEditNewPassword;
        this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
        this.textInputLayoutCurrentPassword = textInputLayoutCurrentPassword;
        this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent: the root then gets no layout params from any
     * container and stays detached.
     */
    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching lets the parent supply the root's layout params, while
        // addView below does the attaching itself.
        View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // A labelled block: any failed lookup breaks out of it to the error code below, and that
        // code runs only then, because the block's last step returns.
        missingId: {
            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.textInputEditConfirmPassword;
            TextInputEditText textInputEditConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditConfirmPassword == null) {
                break missingId;
            }

            id = R.id.textInputEditCurrentPassword;
            TextInputEditText textInputEditCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditCurrentPassword == null) {
                break missingId;
            }

            id = R.id.textInputEditNewPassword;
            TextInputEditText textInputEditNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditNewPassword == null) {
                break missingId;
            }

            id = R.id.textInputLayoutConfirmPassword;
            TextInputLayout textInputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutConfirmPassword == null) {
                break missingId;
            }

            id = R.id.textInputLayoutCurrentPassword;
            TextInputLayout textInputLayoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutCurrentPassword == null) {
                break missingId;
            }

            id = R.id.textInputLayoutNewPassword;
            TextInputLayout textInputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutNewPassword == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new ChangePasswordBinding(rootView, hintView, textInputEditConfirmPassword, textInputEditCurrentPassword, textInputEditNewPassword, textInputLayoutConfirmPassword, textInputLayoutCurrentPassword, textInputLayoutNewPassword);
        }
        // getResourceName gives the full package:type/entry name; if textInputEditNewPassword were
        // absent, id would still hold R.id.textInputEditNewPassword and the message would end with
        // id/textInputEditNewPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
