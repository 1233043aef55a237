@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.task

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of a suspending call on [ApiClient.SettingsEntry]; resuming it re-enters that call.
 */
class StateMachineFrame(@JvmField val owner: ApiClient.SettingsEntry, completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?) {

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the frame as resumed
        label = label or Int.MIN_VALUE
        return ApiClient.SettingsEntry.dispatch(arrayOf(owner, 0L, this), -445099552, 445099552, System.identityHashCode(owner))
    }
}
