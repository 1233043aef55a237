package activities

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.system.model.SystemFile
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator

/**
 * Handles the upload result for remarks. submitRemarks runs only after a file id comes back.
 */
class SystemFileHandler(
    private val owner: AttendanceRemarksFragment,
) : (Resource<*>) -> Unit {

    override fun invoke(o: Resource<*>) {
        val resource = o
        val f = owner
        when (resource.status) {
            Status.LOADING -> {
                f.getMainActivity()?.showLoading(3)
                Unit
            }
            Status.SUCCESS -> {
                val mainActivity = f.getMainActivity()
                mainActivity?.hideLoading(3)
                val data = resource.data as SystemFile?
                val dataId = data?.fileId
                // A success without a file id is reported as an unknown error, with the resource
                // message.
                if (dataId != null) {
                    f.submitRemarks(dataId)
                } else {
                    val mainActivity2 = f.getMainActivity()
                    mainActivity2?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                }
            }
            // This branch does not hide the loader itself. The error callback is bound to this
            // fragment and resource.
            Status.ERROR -> {
                val mainActivity3 = f.getMainActivity()
                mainActivity3?.handleResourceError(resource, ShowResourceErrorAction(f, resource)::invoke)
            }
            // The loader is hidden before the connection listener is registered.
            Status.CONNECTION_FAILURE -> {
                val mainActivity4 = f.getMainActivity()
                mainActivity4?.hideLoading(3)
                val mainActivity5 = f.getMainActivity()
                mainActivity5?.let { MainActivityNavigator.navigate(it) }
            }
        }
    }
}
