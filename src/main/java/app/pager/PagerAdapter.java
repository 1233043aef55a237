/*
 * Abstract page source: subclasses say how many pages exist, build and remove each page, and match
 * a view to the object made for it.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapter {
    /**
     * Each adapter owns one observable, through which registered observers can be notified when
     * the page data changes.
     */
    public final DataSetObservable dataSetObserver = new DataSetObservable();

    public abstract void destroyItem(ViewPager viewPager, Object obj);

    public abstract int getCount();

    /**
     * The returned object is later handed to isViewFromObject and destroyItem to stand for page i.
     */
    public abstract Object instantiateItem(ViewPager viewPager, int i);

    public abstract boolean isViewFromObject(View view, Object obj);
}
