/*
 * Wraps a NestedScrollView root that the constructor stores once and getRoot hands back as the
 * View for the ViewBinding contract.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollFooterBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    public ScrollFooterBinding(@NonNull NestedScrollView rootView,
                               @NonNull MaterialButton button02,
                               @NonNull TextView third) {
        this.rootView = rootView;
    }

    /**
     * Returns the same NestedScrollView on every call; no view is created here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
