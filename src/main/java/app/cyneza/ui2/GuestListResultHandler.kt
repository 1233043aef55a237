/*
 * Observes the loading of one event's guests and switches the screen between a shimmering
 * placeholder, the filled guest list and an error snackbar.
 */
package app.cyneza.ui2

import android.view.View
import androidx.lifecycle.Observer
import app.ui.list.GuestAdapter
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.event.model.InvitationDetails
import res.StringResIds

/**
 * The guests of one event for GuestListFragment: the shimmer shows while they load, then the list
 * shows them; a failure is shown on the main activity.
 */
internal class GuestListResultHandler(
    private val fragment: GuestListFragment,
    private val eventId: Long
) : Observer<Resource<List<InvitationDetails>>> {
    override fun onChanged(value: Resource<List<InvitationDetails>>) {
        // Results that arrive after the view is destroyed, when binding is null, are dropped.
        val binding = fragment.binding ?: return
        val placeholder = binding.recyclerViewPlaceholder
        when (value.status) {
            Status.LOADING -> {
                placeholder.visibility = View.VISIBLE
                placeholder.startShimmer()
            }
            Status.SUCCESS -> {
                placeholder.stopShimmer()
                placeholder.visibility = View.GONE
                // Each success sets a new adapter instead of updating the old one; null data
                // becomes an empty list.
                binding.recyclerViewGuests.adapter = GuestAdapter(eventId, value.data.orEmpty(), fragment)
            }
            else -> {
                placeholder.stopShimmer()
                placeholder.visibility = View.GONE
                // Every status other than LOADING and SUCCESS lands here; it passes the generic
                // unknown-error text together with the resource's message.
                fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, value.message, isError = true)
            }
        }
    }
}
