/*
 * Tracks a fetch request's statuses for the fragment the same way submissions are tracked, but
 * with the isFetching flag and FetchResultHandler, which also receives the loaded data.
 */
package app.navigation.graph

import com.jalletia.common.model.Resource
import extensions.handleFailure
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function1
import surveys.QuestionnaireFragment as PollingFragment

class ResourceStatusObserver(val fragment: PollingFragment, val callback: FetchResultHandler) :
    Function1<Resource<*>, Unit> {

    override fun invoke(status: Resource<*>) {
        // Ordinal 2 raises loadingCount, and ordinals 0 and 3 lower it and clear isFetching. Only
        // ordinal 0 passes status.data to the callback; the others pass null data.
        when (status.status.ordinal) {
            2 -> {
                fragment.loadingCount = fragment.loadingCount + 1
                callback.invoke(status.status, null, null)
            }

            0 -> {
                callback.invoke(status.status, status.data, null)
                fragment.isFetching = false
                fragment.loadingCount = fragment.loadingCount - 1
            }

            1 -> {
                val mainActivity = fragment.getMainActivity()
                if (mainActivity != null) {
                    // Ordinal 1 defers to the main activity's error display with FetchErrorAction;
                    // the count and flag are untouched here, and without a main activity nothing
                    // happens.
                    mainActivity.showResourceError(status, FetchErrorAction(callback, status, fragment))
                }
            }

            3 -> {
                callback.invoke(status.status, null, null)
                fragment.isFetching = false
                fragment.loadingCount = fragment.loadingCount - 1
                val mainActivity = fragment.getMainActivity()
                if (mainActivity != null) {
                    handleFailure(mainActivity)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
