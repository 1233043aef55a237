/*
 * Adapter observer whose data changes call refresh(true), while the lifecycle and page-change
 * listeners call refresh(false).
 */
package app.ui.pager;

/**
 * Forwards adapter data changes to PagerRefresher.
 */
public final class AdapterDataListener extends ViewPagerHelper.AdapterChangeObserver {

    public final ViewPagerHelper.PagerRefresher callbacks;

    public AdapterDataListener(ViewPagerHelper.PagerRefresher callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public void onChanged() {
        callbacks.refresh(true);
    }

}
