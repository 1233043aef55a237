/*
 * Handles a popup menu choice. It reads a ConciergeInfo from the chosen item's intent under
 * MENU_ITEM_LOCATION, passes it to the fragment, then runs the stored callback.
 */
package app.obtavo.concierge;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.jalletia.one.obtavo.model.ConciergeInfo;
import com.jalletia.one.view.activity.ActivityCallback;

import app.util.IntentExtrasKt;

public final class MenuItemLocationListener implements PopupMenu.OnMenuItemClickListener {
    public final LoanItemsFragment fragment;
    public final ActivityCallback callback;

    public MenuItemLocationListener(LoanItemsFragment loanItemsFragment, ActivityCallback activityCallback) {
        this.fragment = loanItemsFragment;
        this.callback = activityCallback;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = menuItem.getIntent();
        // An item with no intent gives null, and that null is still passed on to showConcierge.
        ConciergeInfo conciergeInfo = intent != null ? (ConciergeInfo) IntentExtrasKt.getParcelableExtraCompat(intent, "MENU_ITEM_LOCATION", ConciergeInfo.class) : null;
        this.fragment.showConcierge(conciergeInfo);
        this.callback.invoke();
        // Returning true marks the click as handled, and the listener reports this for every item.
        return true;
    }
}
