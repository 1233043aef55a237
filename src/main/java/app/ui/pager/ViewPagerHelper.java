package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter of fragment pages (the library's FragmentStateAdapter), with the members that the
 * helpers of this package use.
 */
public abstract class ViewPagerHelper extends FragmentStateAdapter {
    /** True while a refresh is queued; RefreshRunnable clears it before refreshing. */
    boolean pending;

    public ViewPagerHelper(Fragment fragment) {
        super(fragment);
    }

    /** Redraws the pages after a queued refresh. */
    void refresh() {
        notifyDataSetChanged();
    }

    /** Puts a page's view into its container, taking it out of any former parent. */
    public static void bindView(View view, FrameLayout container) {
        if (view.getParent() == container) return;
        if (container.getChildCount() > 0) container.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
    }

    /** Told of page changes, lifecycle events and adapter data changes (dataSetChanged true). */
    public interface PagerRefresher {
        void refresh(boolean dataSetChanged);
    }

    /** Routes every kind of adapter change to onChanged. */
    public abstract static class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public abstract void onChanged();

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
