/*
 * Binds login_fragment: inflate builds the layout, and bind finds its six buttons and two text
 * fields by id and holds them with the root in final fields. bind fetches the views in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException named
 * after that id, so no binding exists with a null field. Each search skips the root itself, and
 * the root may be any View since it is never cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.one.R;

/**
 * View binding of login_fragment.xml (app.login.LoginFragment): inflate + bind by id.
 */
public final class LoginFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this; it is kept as the View passed to bind, whatever type the layout's root
     * has.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton buttonAppLock;

    @NonNull
    public final MaterialButton buttonClose;

    @NonNull
    public final MaterialButton buttonForgotPassword;

    @NonNull
    public final MaterialButton buttonGuest;

    @NonNull
    public final MaterialButton buttonLogin;

    @NonNull
    public final MaterialButton buttonSignup;

    @NonNull
    public final TextInputEditText textInputEditPassword;

    @NonNull
    public final TextInputEditText textInputEditUsername;

    private LoginFragmentBinding(@NonNull View rootView, @NonNull MaterialButton buttonAppLock, @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonForgotPassword, @NonNull MaterialButton buttonGuest, @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonSignup, @NonNull TextInputEditText textInputEditPassword, @NonNull TextInputEditText textInputEditUsername) {
        this.rootView = rootView;
        this.buttonAppLock = buttonAppLock;
        this.buttonClose = buttonClose;
        this.buttonForgotPassword = buttonForgotPassword;
        this.buttonGuest = buttonGuest;
        this.buttonLogin = buttonLogin;
        this.buttonSignup = buttonSignup;
        this.textInputEditPassword = textInputEditPassword;
        this.textInputEditUsername = textInputEditUsername;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's root rather than parent, which bind
        // needs; addView attaches it afterwards when attachToParent is set.
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View rootView) {
        // The block assigns it before its first use; each step writes the id about to be sought,
        // so after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.buttonAppLock;
            // findChildViewById searches only rootView's descendants, so a root carrying this id
            // would not count as a match.
            MaterialButton buttonAppLock = ViewBindings.findChildViewById(rootView, id);
            if (buttonAppLock == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonForgotPassword;
            MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (buttonForgotPassword == null) {
                break missingId;
            }

            id = R.id.buttonGuest;
            MaterialButton buttonGuest = ViewBindings.findChildViewById(rootView, id);
            if (buttonGuest == null) {
                break missingId;
            }

            id = R.id.buttonLogin;
            MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.buttonSignup;
            MaterialButton buttonSignup = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignup == null) {
                break missingId;
            }

            id = R.id.textInputEditPassword;
            TextInputEditText textInputEditPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditPassword == null) {
                break missingId;
            }

            id = R.id.textInputEditUsername;
            TextInputEditText textInputEditUsername = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditUsername == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view, so every field is non-null as
            // annotated.
            return new LoginFragmentBinding(rootView, buttonAppLock, buttonClose, buttonForgotPassword, buttonGuest, buttonLogin, buttonSignup, textInputEditPassword, textInputEditUsername);
        }
        // The id left by the failed step becomes its resource name, so a missing buttonGuest
        // yields a message ending in id/buttonGuest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
