/*
 * Observes a value for a fragment, choosing by kind: kind 0 takes an invite settings resource for
 * an EventListFragment, and any other kind takes a permissions map for a FeedbackFragment. A
 * mismatched owner makes the cast throw. For the resource, the shimmer shows only while loading.
 * Success caches the data under a fixed key, storing an empty InviteSettingInfo when the data is
 * null. Errors go to the activity's handler, and a connection failure opens the no-internet
 * screen.
 */
package app.callbacks2

import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.settings.FeedbackFragment
import app.shared2.CameraUris
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.facility.model.InviteSettingInfo
import com.jalletia.one.view.fragment.BaseFragment

/**
 * Kind 0 handles the invite settings resource; any other kind handles a permissions result.
 */
class ResourceObserver(val owner: BaseFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) { owner.run {
        when (kind) {
            0 -> (this as EventListFragment).run {
        @Suppress("UNCHECKED_CAST")
        val resource = param as Resource<InviteSettingInfo?>
        when (resource.status) {
            Status.LOADING -> showShimmer(true)
            Status.SUCCESS -> { showShimmer(false)
                inMemoryCacheViewModel.put("#_elf#isi_#", resource.data ?: InviteSettingInfo()) }
            Status.ERROR -> { showShimmer(false)
                mainActivity?.handleResourceError(resource, ResourceErrorAction(this, resource, 0)) }
            Status.CONNECTION_FAILURE -> { showShimmer(false)
                mainActivity?.let { MainActivityNavigator.noInternetAccess(it) } }
        } }
            else -> (this as FeedbackFragment).run {
        @Suppress("UNCHECKED_CAST")
        val permissionsResult = param as Map<String, Boolean>
        // all on an empty map returns true, so an empty permissions result still launches the
        // camera.
        if (permissionsResult.values.all { it }) {
            pickImageLauncher.launch(CameraUris.cameraTempUri)
        } else {
            mainActivity?.showSnackbar(StringResIds.permission_denied, isError = true)
        } }
        }
    } }
}
