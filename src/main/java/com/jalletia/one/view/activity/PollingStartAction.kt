/*
 * Starts polling for a questionnaire at most once per activity. It sets the loading state, reads
 * the current landlord id from config, and launches a LoadingPoller on the IO dispatcher in the
 * polling view model's scope. The poller fills a new LiveData. The activity observes that LiveData
 * through a StatusResultHandler of kind 0, which holds a DialogDismissAction bound to the same
 * loading state and done callback.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.one.polling.model.Questionnaire
import kotlinx.coroutines.launch
import app.functions.LoadingPoller
import app.util.NullableNumbers as NumberUtils
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.StatusResultHandler as DecrementAction

class PollingStartAction(
    private val activity: MainActivity,
    private val questionnaire: Questionnaire,
    private val loadingState: MutableState<Boolean>,
    private val onDone: () -> Unit
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        val loadingState = loadingState
        // Loading is turned on before the guard below, so a repeated call still shows loading even
        // though no new poller starts.
        loadingState.value = true

        // The id is turned into a Long with orZeroLong once, and that value is used for logging
        // and for the poller.
        val questionnaireId = NumberUtils.orZeroLong(questionnaire.id)

        val action = DialogDismissAction(
            0,
            loadingState,
            onDone
        )

        with(activity) {
            val logger = actionQueue

            // The flag is set before launching and never cleared here. Every later call on the
            // same activity skips the launch and observer setup.
            if (!isPollingStarted) {
                isPollingStarted = true

                logger.debug { "startPolling: questionnaireId = $questionnaireId" }

                // The landlord id is read from the config repository at the moment polling starts,
                // not when this action was created.
                val landlordId = configViewModel
                    .repository
                    .getConfig()
                    .currentLandlordId

                logger.debug { "startPolling: landlordId = $landlordId" }

                with(pollingViewModel) {
                    val landlordId1 = NumberUtils
                        .orZeroLong(landlordId)
                    // A new LiveData is made for each start. The poller writes to it and the
                    // observer below reads it.
                    val livedata = MutableLiveData<Resource<Unit>>()

                    viewModelScope.launch(
                        dispatcherProvider.io(),
                        block = LoadingPoller(
                            livedata,
                            this@with,
                            landlordId1,
                            questionnaireId
                        )
                    )

                    // The activity is the lifecycle owner, so updates reach the handler only while
                    // the activity is active, and the observer is removed when it is destroyed.
                    livedata.observe(
                        activity,
                        Observer(
                            DecrementAction(
                                0,
                                activity,
                                action
                            )
                        )
                    )
                }
            }
        }
    }
}
