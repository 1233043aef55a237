/*
 * Makes sure polling info is stored, logs it, and, when template loading is requested, starts the
 * template request once per activity. The request is keyed by user, landlord, login flag, sorted
 * triggers and day. It is launched as LoadTemplatesTask on the polling view model's IO dispatcher
 * with a fresh LiveData. Each emitted Resource is passed to ResourceListHandler with a
 * ListStateUpdater bound to the templates and page index states.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.truncateTime
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.view.activity.MainActivity.PollingInfo
import kotlinx.coroutines.launch
import app.functions.TemplateLoader as LoadTemplatesTask
import java.util.Date
import com.jalletia.common.model.Resource

class TemplateLoadLambda(
    private val activity: MainActivity,
    private val loadTemplates: Boolean,
    private val templatesState: MutableState<List<QuestionnaireTemplate>>,
    private val pageIndexState: MutableIntState,
) {
    suspend operator fun invoke() {
        // make sure polling info is stored
        if (activity.loadPollingInfo() == null) {
            // A default PollingInfo is saved when none exists, so later loadPollingInfo calls find
            // a value.
            MainActivity.savePollingInfo(activity, PollingInfo())
        }

        // log the polling info
        val completedMessageSupplier = PollProfileLog(activity, 0)
        activity.actionQueue.log(completedMessageSupplier)

        // load polls
        if (loadTemplates) {
            val templatesHandler = ListStateUpdater(
                templatesState,
                pageIndexState
            )
            // The flag is set before launching, so repeated invocations start no second request or
            // observer.
            if (!activity.templatesLoadStarted) {
                val date = Date()

                activity.templatesLoadStarted = true

                val pollingViewModel = activity.pollingViewModelLazy.value
                val landlordId = activity.configViewModel
                    .repository
                    .getConfig()
                    .currentLandlordId ?: 0L
                val type = QuestionnaireTemplate.TemplateType.POLLS
                val triggerList = listOf(
                    "ON_APP_LAUNCH"
                )
                val order = SortOrder.ASCENDING
                val loggedIn = true

                val requestTag = "getQuestionnaireTemplates-$type"
                val userId = pollingViewModel.session.getUserId()
                // Sorting makes the key independent of trigger order; with the single trigger, the
                // joined text is just ON_APP_LAUNCH.
                val triggers = triggerList.sorted().joinToString("|")
                // Truncating the date keeps the key the same throughout one day; a null result is
                // written into the key as the text null.
                val day = truncateTime(date)?.time
                // For example, user 42 and landlord 7 give "42-7-true-ON_APP_LAUNCH-" followed by
                // the truncated day's time value.
                val cacheKey = "$userId-$landlordId-$loggedIn-$triggers-$day"

                // load polls
                val pollLiveData = MutableLiveData<Resource<List<QuestionnaireTemplate>?>>()
                pollingViewModel.viewModelScope.launch(
                    pollingViewModel.dispatchers.io(),
                    block = LoadTemplatesTask(
                        landlordId,
                        pollLiveData,
                        order,
                        type,
                        pollingViewModel,
                        requestTag,
                        cacheKey,
                        date,
                        triggerList
                    )
                )
                pollLiveData.observe(activity, FunctionObserver<Any?> { ResourceListHandler(activity, templatesHandler).invoke(it) })
            }
        }
    }
}
