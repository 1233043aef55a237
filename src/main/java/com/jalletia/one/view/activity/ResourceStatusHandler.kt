/*
 * A one-argument handler whose meaning depends on caseId, with payload and extra typed per case.
 * Case 0 maps a Resource's status to the activity's loading indicator and forwards the status to a
 * QuestionnaireStatusHandler. Case 1 reports the staff member as present with the existing status.
 * Any other value logs a marketplace action and launches a job for it on the IO dispatcher in the
 * fragment's lifecycle scope.
 */
package com.jalletia.one.view.activity

import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import formatting.StateLogMessage
import kotlinx.coroutines.launch
import marketplace.MarketplaceActionJob
import app.callbacks3.MarketplaceFragment
import messages.ActionLogMessage
import options.MarketplaceAction
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ResourceStatusHandler(
    private val caseId: Int,
    private val payload: Any?,
    private val extra: Any?
) : (Any?) -> Unit {
    override fun invoke(payload2: Any?) {
        when (caseId) {
            0 -> {
                val activity = payload as MainActivity
                val statusHandler = extra as QuestionnaireStatusHandler
                val resource = payload2 as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        // Loading shows the indicator first, then forwards the status with no
                        // second argument.
                        activity.showLoading()
                        statusHandler.invoke(resource.status, null)
                    }
                    Status.SUCCESS -> {
                        // On success the handler is notified before cachedFlag is cleared and the
                        // indicator is hidden.
                        statusHandler.invoke(resource.status, null)
                        activity.cachedFlag = false
                        activity.hideLoading()
                    }
                    Status.ERROR -> {
                        // Errors do not call the handler directly; it goes, with the resource and
                        // activity, into the ErrorStatusCallback that handleResourceError
                        // receives.
                        activity.handleResourceError(
                            resource,
                            ErrorStatusCallback(statusHandler, 0, resource, activity)
                        )
                    }
                    Status.CONNECTION_FAILURE -> {
                        // Connection failure resets loading the same way success does, then adds
                        // the no-connection snackbar with a NoConnectionAction.
                        statusHandler.invoke(resource.status, null)
                        activity.cachedFlag = false
                        activity.hideLoading()
                        activity.showNoConnectionSnackbar(NoConnectionAction())
                    }
                }
            }
            1 -> {
                val onAttendanceAction = payload as (EbAttendanceAction, EbStaffStatus?) -> Unit
                val existingStatus = extra as EbStaffStatus?
                onAttendanceAction(EbAttendanceAction.SET_PRESENT, existingStatus)
            }
            else -> {
                val fragment = payload as MarketplaceFragment
                val state = extra as SnapshotStateList<Any?>
                val action = payload2 as MarketplaceAction
                // Both the action and the current state list are logged before the job starts.
                fragment.logger.debug(ActionLogMessage(action, 3))
                fragment.logger.debug(StateLogMessage(state, 1))
                // The job runs on the IO dispatcher and is cancelled along with the fragment's
                // lifecycle scope.
                fragment.lifecycleScope.launch(
                    fragment.dispatchers.io(),
                    block = MarketplaceActionJob(state, fragment, action)
                )
            }
        }
    }
}
