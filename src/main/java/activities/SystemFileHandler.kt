/*
 * Drives remark submission from a SystemFile resource. LOADING shows the loader, and SUCCESS
 * passes the returned file id to submitRemarks. ERROR goes through the main activity's error
 * handler, and CONNECTION_FAILURE hides the loader and calls MainActivityNavigator.navigate.
 */
package activities

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.system.model.SystemFile
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator

class SystemFileHandler(
    private val owner: AttendanceRemarksFragment,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                owner.getMainActivity()?.showLoading(3)
                Unit
            }
            Status.SUCCESS -> {
                owner.getMainActivity()?.hideLoading(3)
                val data = resource.data as SystemFile?
                val dataId = data?.fileId
                // A success without a file id, including null data, shows an error snackbar with
                // the resource message instead of submitting.
                if (dataId != null) {
                    owner.submitRemarks(dataId)
                } else {
                    owner.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                }
            }
            Status.ERROR -> {
                // The action is passed as a reference to its invoke method, already bound to this
                // owner and resource.
                owner.getMainActivity()?.handleResourceError(resource, ShowResourceErrorAction(owner, resource)::invoke)
            }
            Status.CONNECTION_FAILURE -> {
                owner.getMainActivity()?.hideLoading(3)
                owner.getMainActivity()?.let { MainActivityNavigator.navigate(it) }
            }
        }
    }
}
