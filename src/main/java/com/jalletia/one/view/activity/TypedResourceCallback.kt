package com.jalletia.one.view.activity

import app.callbacks2.EventSaveAction
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.MultiLogSupplier as ElreRelAdapter

/**
 * A typed resource-based callback dispatcher.
 *
 * Supported types:
 *
 * - **`0` → Resource Status Handler**
 *   Reports an [InitLog], [EventSaveAction] or [ElreRelAdapter] to the
 *   activity's action queue depending on whether the operation is loading,
 *   successful, or failed, and invokes the result callback (a no-argument function) once it has finished.
 *
 * - **Other types → String Forwarder**
 *   Forwards a `(String, SnapshotStateList)` pair into the owning function reference.
 *
 * @property type Selector indicating which internal behavior to execute.
 * @property owner Context-dependent target object or function reference.
 * @property argument Secondary argument required by the handlers.
 */
class TypedResourceCallback(
    private val type: Int,
    private val owner: Any,
    private val argument: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val actionQueue = (owner as MainActivity).actionQueue
                val resultCallback = argument as () -> Unit
                val resource = value as Resource<*>
                // Any status other than LOADING or SUCCESS is reported at error level. The result
                // callback runs on every finished status but never while loading.
                when (resource.status) {
                    Status.LOADING -> actionQueue.debug(InitLog(0))
                    Status.SUCCESS -> {
                        // The success event is queued before the result callback runs.
                        actionQueue.debug(EventSaveAction(resource, 1))
                        resultCallback.invoke()
                    }

                    else -> {
                        actionQueue.error(ElreRelAdapter(resource, 0))
                        resultCallback.invoke()
                    }
                }
            }

            else -> {
                // This cast is unchecked, so a function with other parameter types fails only when
                // invoked. The argument must be a SnapshotStateList and the value a String.
                @Suppress("UNCHECKED_CAST")
                val setter = owner as Function2<String, SnapshotStateList<*>, Unit>
                val key = value as String
                setter.invoke(key, argument as SnapshotStateList<*>)
            }
        }
    }
}
