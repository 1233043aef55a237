/*
 * ViewHolder that only wraps the given view with no binding logic; DEFAULT_VIEW_TYPE is set to 0
 * in a static block.
 */
package app.ui.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public PlaceholderViewHolder(View blankView) {
        super(blankView);
    }

}
