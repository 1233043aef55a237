/*
 * Serves as a callback that branches on kind. Kind 0 reads the value as a Resource and reports its
 * status to the registration callback. On that path it also adjusts the details fragment's pending
 * count and reloading flag. Any other kind calls context as a two-argument function with extra and
 * true.
 */
package com.jalletia.one.view.fragment.community.events

import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.polling.model.Questionnaire

internal class StatusObserver(
    private val kind: Int,
    private val context: Any,
    private val extra: Any,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val target = context as CommunityEventDetailsFragment
                // This holder is read once here. LOADING raises its value by one and
                // CONNECTION_FAILURE lowers it by one, so a load followed by a connection failure
                // brings it back to where it started.
                val currentPendingCount = target.pendingCount
                val callback = extra as RegistrationResultHandler2

                when ((t as Resource<*>).status) {
                    Status.LOADING -> {
                        target.updatePendingCount(currentPendingCount.intValue + 1)
                        callback(t.status, null, null)
                    }

                    Status.SUCCESS -> {
                        callback(t.status, t.data as Questionnaire?, null)
                        target.isReloading = false
                        ScrollIndexHelper.applyIndexOffset(currentPendingCount, -1, target)
                    }

                    // ERROR leaves the count and the reloading flag alone and hands the error to
                    // the activity. It does nothing when no MainActivity is attached.
                    Status.ERROR -> target.getMainActivity()?.handleResourceError(t, RegistrationResultHandler(callback, t, target))
                    Status.CONNECTION_FAILURE -> {
                        callback(t.status, null, null)
                        target.isReloading = false
                        target.updatePendingCount(currentPendingCount.intValue - 1)
                        // The failure notice is shown only while a MainActivity hosts the
                        // fragment.
                        target.getMainActivity()?.let { showConnectionFailure(it) }
                    }
                }
            }

            else -> (context as (CalnoLorInfo2, Boolean) -> Unit)(extra as CalnoLorInfo2, true)
        }
    }
}
