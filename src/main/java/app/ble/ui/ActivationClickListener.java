/*
 * Click handler that forwards every tap to the item click listener held by the tutorial pager
 * adapter, whichever view was tapped.
 */
package app.ble.ui;

import android.view.View;
import android.widget.TextView;

public final class ActivationClickListener implements View.OnClickListener {
    public final TutorialDialog.TutorialPagerAdapter holder;
    public ActivationClickListener(TutorialDialog.TutorialPagerAdapter holder, int kind, TextView textView, TutorialDialog dialog) {
        this.holder = holder;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view1) {
        // The listener is fetched on each click, so one swapped onto the adapter after
        // construction is the one that fires.
        this.holder.getOnItemClickListener().onItemClick();
    }
}
