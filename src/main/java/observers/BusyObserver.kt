package observers

import app.cyneza.ui2.MobileAccessFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/**
 * Observes a request of the Access tab that keeps it busy: busy while the request is LOADING, idle
 * with the request's status once it ends. kind tells the caller (2: OnItemSelectedHandler).
 */
fun handleBusy(fragment: MobileAccessFragment, kind: Int): (Resource<*>?) -> Unit = { resource ->
    if (resource != null) {
        fragment.eventChannel.send { "handleBusy ($kind): ${resource.status}" }
        if (resource.status == Status.LOADING) {
            fragment.onBusy()
        } else {
            fragment.onIdle(resource.status)
        }
    }
}
