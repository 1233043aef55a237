/*
 * Handles each Resource emitted for NewRecurringExtensionFragment by its status. LOADING shows the
 * activity's loading indicator. SUCCESS hides it, stores the data and updates the AHU selection.
 * ERROR goes to the activity's error handling, and a connection failure hides loading before
 * MainActivityNavigator handles it.
 */
package elrerel

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.cyneza.ui2.MainActivityNavigator
import app.ui.RetailStoreActionFunction

class ResourceStatusHandler(
    private val fragment: NewRecurringExtensionFragment,
) : (Resource<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()

                // data must be a non-null List or this cast throws; the types of its elements are
                // not checked here.
                fragment.saveAvailableAhus(
                    resource.data as List<Nothing>
                )
                // Runs after saveAvailableAhus so the selection is updated against the list just
                // stored.
                fragment.updateAhuSelection(true)
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.handleResourceError(resource, RetailStoreActionFunction(1, fragment, resource))
            }
            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading()
            }
            Status.CONNECTION_FAILURE -> {
                // Loading is hidden first, so it does not stay on screen through the
                // connection-failure handling.
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.let { MainActivityNavigator.handleConnectionFailure(it) }
            }
        }
    }
}
