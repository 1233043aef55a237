package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Calls refresh when the ViewPager2 scroll state changes or a page is selected.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final ViewPagerHelper.PagerRefresher callbacks;

    public PageChangeListener(ViewPagerHelper.PagerRefresher callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Scroll state changes and page selection both refresh with false, unlike adapter data
     * changes, which pass true.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        callbacks.refresh(false);
    }

    @Override
    public void onPageSelected(int position) {
        callbacks.refresh(false);
    }

}
