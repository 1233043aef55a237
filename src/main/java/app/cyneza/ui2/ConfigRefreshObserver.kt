package app.cyneza.ui2

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/**
 * Result of fetching the app configuration for the Access tab; once it is saved (SUCCESS) the tab
 * refreshes from it. kind tells the caller (1: refreshAccessState, 2: refreshTenantAccess).
 */
class ConfigRefreshObserver(private val fragment: MobileAccessFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<*>? ?: return
        fragment.eventChannel.send { "fetchConfig ($kind): ${resource.status}" }
        when (resource.status) {
            Status.LOADING -> {}
            Status.SUCCESS -> fragment.showLoadingWithDelay()
            else -> fragment.setLoadingFlag(false)
        }
    }
}
