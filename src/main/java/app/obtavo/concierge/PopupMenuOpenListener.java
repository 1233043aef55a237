/*
 * Shows the fragment's concierge popup menu when the bound view is clicked.
 */
package app.obtavo.concierge;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuOpenListener implements View.OnClickListener {
    public final LoanItemsFragment fragment;

    public PopupMenuOpenListener(LoanItemsFragment loanItemsFragment) {
        this.fragment = loanItemsFragment;
    }

    public final void onClick(View view) {
        PopupMenu conciergeMenu = this.fragment.getConciergeMenu();
        // The menu is looked up on every click, so one created after this listener is still shown,
        // and a click while it is null does nothing.
        if (conciergeMenu != null) {
            conciergeMenu.show();
        }
    }
}
