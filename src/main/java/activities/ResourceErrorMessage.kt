/*
 * Deferred action chosen by kind that either performs a side effect or builds a text. Kind 0 shows
 * an error snackbar on an ActivitiesFragment. Kind 1 returns a line naming a mediator's
 * responseType and LoadType. Other kinds hide a GuestListFragment placeholder before showing an
 * error snackbar. Both side-effect branches return Unit.
 */
package activities

import androidx.core.view.isVisible
import com.jalletia.common.model.Resource
import res.StringResIds
import app.calnolor.paging.EmergencyBroadcastRemoteMediator
import app.cyneza.ui2.GuestListFragment
import androidx.paging.LoadType

class ResourceErrorMessage(
    private val kind: Int,
    private val target: Any,
    private val resource: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {

            0 -> {
                val fragment = target as ActivitiesFragment
                val resource = resource as Resource<*>
                fragment.getMainActivity()?.showSnackbar(
                    0,
                    resource.message ?: fragment.getString(
                        StringResIds.error_init_data, resource.errorCode ?: -1
                    ),
                    isError = true
                )
                Unit
            }

            1 -> {
                val remoteMediator = target as EmergencyBroadcastRemoteMediator
                val loadType = resource as LoadType
                "load: [${remoteMediator.responseType}] loadType = $loadType"
            }

            else -> {
                val fragment = target as GuestListFragment
                val resource = resource as Resource<*>
                // binding!! requires the binding to be set; the placeholder is hidden before the
                // snackbar appears.
                fragment.binding!!.recyclerViewPlaceholder.isVisible = false
                fragment.getMainActivity()?.showSnackbar(
                    StringResIds.error_unknown,
                    resource.message,
                    isError = true
                )
                Unit
            }
        }
    }
}
