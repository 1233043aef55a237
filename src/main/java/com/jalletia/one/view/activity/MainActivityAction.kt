/*
 * Runs one of three actions chosen by kind, casting owner and payload to kind-specific types. Kind
 * 0 builds a progress log line. Kind 1 hides loading and reports an event-cancellation error. Any
 * other kind calls the owner function with payload as PostDetails. A mismatched type throws at the
 * cast.
 */
package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import com.jalletia.one.R
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.view.fragment.community.events.EventCancellationFragment
import kotlin.jvm.internal.Ref

class MainActivityAction(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The ObjectRef's element is read when the line is built, so the tag shows
                // whatever was stored last, next to the activity's current pendingCount.
                val ref = owner as Ref.ObjectRef<*>
                val baseActivity = payload as BaseActivity
                "[${ref.element}] -showProgress: progressCount = ${baseActivity.pendingCount.get()}"
            }
            1 -> {
                val fragment = owner as EventCancellationFragment
                val resource = payload as Resource<*>
                // Loading is hidden before the error snackbar appears. Each call is skipped when
                // getMainActivity returns null.
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showSnackbar(
                    R.string.error_event_cancellation,
                    resource.message,
                    isError = true
                )
                Unit
            }
            else -> {
                (owner as Function1<PostDetails, Unit>).invoke(payload as PostDetails)
                Unit
            }
        }
    }

}
