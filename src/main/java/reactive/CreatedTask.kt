package reactive

import app.functional.ThrowingConsumer
import app.permission.dialog.PermissionCheckResult
import permissions.PermissionSubscription

/**
 * A task made from a permission subscription; subscribe runs it and hands the result to onSuccess,
 * or anything thrown on the way to onError.
 */
class CreatedTask(private val source: PermissionSubscription) {
    fun subscribe(
        onSuccess: ThrowingConsumer<PermissionCheckResult>,
        onError: ThrowingConsumer<Throwable>,
    ) {
        try {
            source.subscribe { result -> onSuccess.accept(result) }
        } catch (t: Throwable) {
            onError.accept(t)
        }
    }
}
