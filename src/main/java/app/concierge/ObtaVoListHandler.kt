/*
 * Turns each state of a concierge services load result into view changes on the owning
 * ConciergeServicesFragment. While loading, the loading view replaces the list. On success, one
 * FmServiceAction is built per service and a new ServiceItemAdapter is installed. A connection
 * failure restores the list and shows the no-connection snackbar, and an error goes to
 * MainActivity.handleResourceError with an ErrorRetryAction as the fallback. Only kind 0 acts; it
 * needs a ConciergeServicesFragment owner and a Resource argument, or the casts throw
 * ClassCastException.
 */
package app.concierge

import android.view.View
import com.jalletia.one.view.activity.MainActivity
import app.ui.list.FmServiceAction
import app.ui.list.ServiceItemAdapter
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.FmServiceInfo
import drawable.DrawableLoader

// Kind 0 renders the concierge services list from a load result.
class ObtaVoListHandler(
    val owner: Any,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val thisRef = owner as ConciergeServicesFragment
                val resource = p1 as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        // This branch and the success and connection failure branches dereference
                        // binding with !!, so results must arrive while the fragment's view
                        // exists.
                        val binding = thisRef.binding!!
                        binding.loadingView.visibility = View.VISIBLE
                        binding.servicesList.visibility = View.GONE
                    }
                    Status.SUCCESS -> {
                        // A null data list is treated as empty, so the adapter gets zero items
                        // instead of failing. A missing label becomes an empty string, and a
                        // missing drawable id leaves the icon null.
                        val data = (resource.data as List<FmServiceInfo>?) ?: emptyList()
                        val actions = data.map { item ->
                            FmServiceAction(
                                item.drawableResourceId?.let { resId ->
                                    DrawableLoader.getDrawable(thisRef.requireContext(), resId)
                                },
                                item.label ?: "",
                                ServiceClickAction(item, thisRef)
                            )
                        }
                        val binding = thisRef.binding!!
                        binding.servicesList.visibility = View.VISIBLE
                        binding.servicesList.adapter = ServiceItemAdapter(ArrayList(actions))
                        binding.loadingView.visibility = View.GONE
                    }
                    Status.CONNECTION_FAILURE -> {
                        val binding = thisRef.binding!!
                        binding.servicesList.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                        thisRef.getMainActivity()?.showNoConnectionSnackbar {}
                    }
                    // If the activity is not a MainActivity, the safe cast yields null and nothing
                    // happens for this error.
                    Status.ERROR -> {
                        (thisRef.getMainActivity() as? MainActivity)?.handleResourceError(resource, ErrorRetryAction(thisRef, resource))
                    }
                }
            }
            // No other kind is created.
            else -> Unit
        }
    }
}
