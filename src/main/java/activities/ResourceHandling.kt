package activities

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/**
 * Calls the function that matches a LiveData value: for a [Resource], its data on success,
 * nothing but onLoading while loading, and its message on any other status; any other value
 * counts as a success with itself as the data.
 */
internal fun Any?.handle(
    onSuccess: (Any?) -> Unit = {},
    onError: (String?) -> Unit = {},
    onLoading: () -> Unit = {},
) {
    val resource = this as? Resource<*> ?: return onSuccess(this)
    when (resource.status) {
        Status.SUCCESS -> onSuccess(resource.data)
        Status.LOADING -> onLoading()
        else -> onError(resource.message)
    }
}
