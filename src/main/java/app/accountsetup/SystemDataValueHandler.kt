/*
 * Turns a resource of system data entries for one key into a single optional string. SUCCESS and
 * both failure statuses pass the first entry's value to onValue, so the caller is called back on
 * any terminal status. LOADING only logs. Each branch logs with the key.
 */
package app.accountsetup

import app.callbacks2.LocationLogThunk
import app.callbacks2.LogMessage
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.EmailBreezeLog

/**
 * Observer for system data key results. Calls [onValue] with the first value or null.
 */
internal class SystemDataValueHandler(
    private val fragment: ObtaVoFragment,
    private val onValue: (String?) -> Unit,
    private val key: String,
) : (Resource<List<SystemData>>) -> Unit {
    override fun invoke(status: Resource<List<SystemData>>) {
        when (status.status) {
            Status.SUCCESS -> {
                fragment.eventQueue.debug(EmailBreezeLog(key, 1))
                // Further entries are ignored. Null data or an empty list gives null.
                val result = status.data?.firstOrNull()?.value
                onValue(result)
            }

            Status.ERROR, Status.CONNECTION_FAILURE -> {
                fragment.eventQueue.error(LocationLogThunk(key, 1))
                // A failed result may still carry data. If it does, its first value is passed on.
                // Otherwise null is, so onValue cannot tell a failure from a missing value.
                val result = status.data?.firstOrNull()?.value
                onValue(result)
            }

            Status.LOADING -> {
                fragment.eventQueue.debug(LogMessage(key, 5))
            }
        }
    }
}
