package app.navigation.graph

import com.jalletia.common.model.Resource
import surveys.QuestionnaireFragment

/**
 * The fetch counterpart of ResourceHandlerAction, run once the error dialog is done: the handler
 * gets the resource's status and message (no data), then isFetching is cleared and loadingCount
 * goes back down by one.
 */
internal class FetchErrorAction(
    private val callback: FetchResultHandler,
    private val resource: Resource<*>,
    private val fragment: QuestionnaireFragment,
) : () -> Unit {
    override fun invoke() {
        callback(resource.status, null, resource.message)
        fragment.isFetching = false
        fragment.loadingCount = fragment.loadingCount - 1
    }
}
