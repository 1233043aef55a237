/*
 * Routes one argument by the kind fixed at construction: kind 0 stores a paging flow of staff
 * statuses in the fragment's tabOnePagingFlow, the target of no-response loads; any other kind
 * copies a map of custom keys into a Crashlytics KeyValueBuilder.
 */
package app.attendance.search

import androidx.paging.PagingData
import com.google.firebase.crashlytics.KeyValueBuilder
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import kotlinx.coroutines.flow.Flow

class FlowStateSetter(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            val fragment = target as EmergencyBroadcastFragment
            fragment.tabOnePagingFlow.value = p1 as Flow<PagingData<EbStaffStatus>>
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val customKeys = target as Map<String, Any?>
            val builder = p1 as KeyValueBuilder
            // Each value goes to the key overload for its runtime type; anything else, null
            // included, is stored as toString() text.
            customKeys.forEach { (key, value) ->
                when (value) {
                    is String -> builder.key(key, value)
                    is Boolean -> builder.key(key, value)
                    is Float -> builder.key(key, value)
                    is Int -> builder.key(key, value)
                    is Long -> builder.key(key, value)
                    is Double -> builder.key(key, value)
                    else -> builder.key(key, value.toString())
                }
            }
        }
    }
}
