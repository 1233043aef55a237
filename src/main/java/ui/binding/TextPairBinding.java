package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView primaryView;

    public TextPairBinding(@NonNull TextView rootView,
                           @NonNull TextView primaryView) {
        // The root is itself a TextView, so the layout has no container; primaryView is stored
        // separately.
        this.rootView = rootView;
        this.primaryView = primaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
