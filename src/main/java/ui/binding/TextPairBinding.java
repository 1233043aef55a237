/*
 * Inflates R.layout.activities_event_header, whose root is a single TextView, and wraps that view
 * as both rootView and primaryView. Both inflate overloads end in bind, which only casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import com.jalletia.one.R;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView primaryView;

    public TextPairBinding(@NonNull TextView rootView,
                           @NonNull TextView primaryView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. With attachToParent true, the root is added through addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activities_event_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookups happen, so there is no missing-view error here. A root that is not a TextView
     * throws ClassCastException instead.
     */
    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // The root is the header's only view, so it is also primaryView.
        return new TextPairBinding((TextView) rootView, (TextView) rootView);
    }
}
