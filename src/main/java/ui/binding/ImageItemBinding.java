/*
 * Holds a ConstraintLayout root and one ImageView as final fields set by the constructor. getRoot
 * returns the root as a plain View.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView photoView;

    public ImageItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
