/*
 * View binding for the alert dialog layout, whose root is a ConstraintLayout holding one
 * ComposeView. The inflate methods inflate the layout, optionally attach it, and hand the root to
 * bind. bind looks up the required child and wraps both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalletia.one.R;

public final class ConstraintLayoutBinding implements ViewBinding {

    public final ConstraintLayout layout;

    public final ComposeView composeJalletiaAlertDialog2;

    public ConstraintLayoutBinding(ConstraintLayout layout, ComposeView composeView) {
        super();

        this.layout = layout;
        this.composeJalletiaAlertDialog2 = composeView;
    }

    @Override
    public final View getRoot() {
        return layout;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached.
     */
    public static ConstraintLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and is added afterwards only on
        // request. parent must therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.alert_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintLayoutBinding bind(View rootView) {
        int id = R.id.composeJalletiaAlertDialog2;
        ComposeView composeJalletiaAlertDialog2 = ViewBindings.findChildViewById(rootView, id);
        // A layout without that child fails fast with the resource name in the message, instead of
        // leaving a null field.
        if (composeJalletiaAlertDialog2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ConstraintLayoutBinding((ConstraintLayout) rootView, composeJalletiaAlertDialog2);
    }
}
