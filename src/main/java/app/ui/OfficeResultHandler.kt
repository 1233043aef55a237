package app.ui

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/**
 * Observes the selected office's load (OfficeSelectionReference): once it is no longer loading, the community tab
 * refreshes the app config, as observeUserProfile does after its own load.
 */
class OfficeResultHandler(private val fragment: CommunityFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as? Resource<*>)?.status != Status.LOADING) fragment.observeConfig()
    }
}
