/*
 * Holds typed references to the seven views of the sign_up_otp_fragment layout, plus the root view
 * returned through the ViewBinding getRoot contract. inflate creates the layout and hands its root
 * to bind. bind finds each view by id in a fixed order and builds the binding through the private
 * constructor, so every instance has all fields set. A lookup that finds nothing ends in a
 * NullPointerException that names that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalletia.one.R;
import login.PinEntryEditText;

/**
 * View binding of sign_up_otp_fragment.xml (login.SignUpOtpFragment): inflate + bind by id.
 */
public final class SignUpOtpBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton buttonBack;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final PinEntryEditText pinEntry;

    @NonNull
    public final MaterialButton resendButton;

    @NonNull
    public final ProgressBar progressBar;

    /** The resend wait ("wait n seconds") above the resend button. */
    @NonNull
    public final TextView resendHint;

    /**
     * Private, so bind is the only way to create an instance, and every field comes from a
     * successful lookup.
     */
    private SignUpOtpBinding(@NonNull View rootView, @NonNull MaterialButton buttonBack, @NonNull TextView errorText, @NonNull TextView infoText, @NonNull PinEntryEditText pinEntry, @NonNull MaterialButton resendButton, @NonNull ProgressBar progressBar, @NonNull TextView resendHint) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.errorText = errorText;
        this.infoText = infoText;
        this.pinEntry = pinEntry;
        this.resendButton = resendButton;
        this.progressBar = progressBar;
        this.resendHint = resendHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root instead of the parent.
        // Attaching is then done by hand when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.sign_up_otp_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpOtpBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and read after the labeled block, so it always names
        // the view whose lookup just failed.
        int id;
        missingId: {
            id = R.id.buttonBack;
            MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                // break missingId skips every later lookup and the return, landing on the
                // exception. For example, if pinEntry is absent, id is R.id.pinEntry at that
                // point.
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.pinEntry;
            PinEntryEditText pinEntry = ViewBindings.findChildViewById(rootView, id);
            if (pinEntry == null) {
                break missingId;
            }

            id = R.id.resendButton;
            MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Its id is held in public.xml, so the view-id holder names it.
            id = app.di.ViewIds.resendHint;
            TextView resendHint = ViewBindings.findChildViewById(rootView, id);
            if (resendHint == null) {
                break missingId;
            }

            return new SignUpOtpBinding(rootView, buttonBack, errorText, infoText, pinEntry, resendButton, progressBar, resendHint);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names the layout's view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
