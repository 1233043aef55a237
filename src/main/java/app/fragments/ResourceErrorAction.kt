/*
 * Runs a deferred reaction chosen by kind. Kind 0 and the default show an error snackbar with the
 * resource's message and swap a fragment's views. Kind 1 replaces a poll response's selected
 * options with a single option.
 */
package app.fragments

import android.view.View
import androidx.compose.runtime.MutableState
import app.booking.ui.BookingDetailsFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.polling.model.CommonOptionSelection
import com.jalletia.one.polling.model.ResponseOption
import resources.R

class ResourceErrorAction(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as NotificationDetailsFragment
                val error = payload as Resource<*>
                val binding = fragment.binding!!
                // Kind 0 shows the placeholder and hides the items, while the default case does
                // the reverse and also stops the refresh indicator.
                binding.contentPlaceholder.visibility = View.VISIBLE
                binding.itemContainer.visibility = View.GONE
                fragment.mainActivity?.showSnackbar(R.string.error_unknown, error.message, isError = true)
                Unit
            }
            1 -> {
                val option = target as CommonOptionSelection
                @Suppress("UNCHECKED_CAST")
                val selection = payload as MutableState<ResponseOption>
                // Assigning a copied value, rather than changing the old one, replaces the state's
                // value; any earlier selected options are dropped.
                selection.value = selection.value.copy(selectedOptions = listOf(option))
                Unit
            }
            else -> {
                val fragment = target as BookingDetailsFragment
                val error = payload as Resource<*>
                // binding!! throws if the fragment's view is already gone.
                val binding = fragment.binding!!
                binding.swipeRefresh.isRefreshing = false
                binding.itemContainer.visibility = View.VISIBLE
                binding.contentPlaceholder.visibility = View.GONE
                fragment.mainActivity?.showSnackbar(R.string.error_unknown, error.message, isError = true)
                return
            }
        }
    }
}
