/*
 * Reacts to each status emitted by the questionnaire submission request. It keeps the fragment's
 * loadingCount and isSubmitting flag in step and forwards the status to SubmissionStatusHandler.
 */
package app.navigation.graph

import com.jalletia.common.model.Resource
import app.navigation.graph.SubmissionStatusHandler as SubmitResultHandler
import surveys.QuestionnaireFragment as PollingFragment
import extensions.handleFailure
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class PollingStatusObserver(val fragment: PollingFragment, val callback: SubmitResultHandler) :
    Function1<Resource<*>, Unit> {

    override fun invoke(status: Resource<*>) {
        // Branches on the enum ordinal, not the constant. Ordinal 2 raises loadingCount. Ordinals
        // 0 and 3 lower it and clear isSubmitting, so a new submission can start. Ordinal 1 hands
        // the error to the main activity.
        when (status.status.ordinal) {
            2 -> {
                fragment.loadingCount = fragment.loadingCount + 1
                callback.invoke(status.status, null)
            }
            0 -> {
                callback.invoke(status.status, null)
                fragment.isSubmitting = false
                fragment.loadingCount = fragment.loadingCount - 1
            }
            1 -> {
                val mainActivity = fragment.getMainActivity()
                if (mainActivity != null) {
                    // This branch changes neither loadingCount nor isSubmitting itself; without a
                    // main activity the status is dropped.
                    mainActivity.showResourceError(status, ResourceHandlerAction(callback, status, fragment))
                }
            }
            3 -> {
                callback.invoke(status.status, null)
                fragment.isSubmitting = false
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
