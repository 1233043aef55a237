/*
 * Holds a ConstraintLayout root and a TextInputEditText as final fields assigned once by the
 * constructor. getRoot returns the root as the View to attach.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText editTextView;

    public InputFormBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextInputEditText editTextView,
                            @NonNull TextView titleView) {
        this.rootView = rootView;
        // Callers read and write the input through this reference; the class adds no listeners or
        // validation.
        this.editTextView = editTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
