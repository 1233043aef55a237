/*
 * Makes the tapped account the single selected row in an adapter whose itemPairs keep a selected
 * flag in each pair's first slot. It clears the first selected entry it finds and marks the tapped
 * position. It then asks the adapter to redraw both rows and reports the account to the adapter's
 * item click listener.
 */
package app.ui.list;

import android.view.View;

import app.session.MutablePair;

import com.jalletia.one.profile.model.AccountInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class AccountSelectClickListener implements View.OnClickListener {
    public final /* synthetic */ AccountInfo account;
    public final /* synthetic */ OfficeSelectionAdapter adapter;
    public final /* synthetic */ int position;

    public AccountSelectClickListener(OfficeSelectionAdapter adapter, int position, AccountInfo account) {
        this.adapter = adapter;
        this.position = position;
        this.account = account;
    }

    public final void onClick(View view) {

        OfficeSelectionAdapter adapter = this.adapter;
        java.util.List itemPairs = adapter.itemPairs;

        // Find the currently selected position
        int foundPosition = -1;
        Iterator iterator = itemPairs.iterator();
        // Stops at the first pair whose flag is true. If none is true, foundPosition stays -1 and
        // no row is cleared.
        for (int index = 0; iterator.hasNext(); ++index) {
            MutablePair pair = (MutablePair) iterator.next();
            boolean isSelected = (Boolean) pair.getFirst();

            if (isSelected) {
                foundPosition = index;
                break;
            }
        }

        int selectedPosition = foundPosition;
        if (selectedPosition != -1) {
            MutablePair oldPair = (MutablePair) itemPairs.get(selectedPosition);
            oldPair.setFirst(Boolean.FALSE);
            adapter.notifyItemChanged(selectedPosition);
        }

        // Tapping the row that is already selected clears and then sets the same pair. It ends
        // selected and is notified twice.
        int position = this.position;
        MutablePair newPair = (MutablePair) itemPairs.get(position);
        newPair.setFirst(Boolean.TRUE);
        adapter.notifyItemChanged(position);
        adapter.onItemClickedListener.onItemClicked(position, this.account);
    }
}
