/*
 * Puts the MobileAccessFragment into a loading state only while accessEnabled is false. It sets
 * the loading flag, cancels and clears any running timer job, and shows loading on the activity if
 * one is attached; when access is enabled, the call does nothing.
 */
package app.cyneza.ui2

import com.jalletia.one.view.activity.BaseActivity
import java.util.concurrent.CancellationException

internal class OnBusyHandler(
    private val receiver: MobileAccessFragment,
) : Function0<Unit> {
    override operator fun invoke() {
        if (!receiver.accessEnabled) {
            receiver.setLoadingFlag(true)
            kotlin.run {
                val job = receiver.timerJob
                if (job != null) {
                    job.cancel(
                        CancellationException("onBusy: $job canceled.").apply { initCause(null) }
                    )
                }
            }
            receiver.timerJob = null
            val activity = receiver.getMainActivity()
            if (activity != null) {
                BaseActivity.showLoading(activity, 3)
            }
        }
    }
}
