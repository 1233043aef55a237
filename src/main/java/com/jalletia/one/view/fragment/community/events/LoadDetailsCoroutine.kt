/*
 * Starts the event info load and the timeslot load for a details fragment, each at most once, and
 * routes their results to the fragment's handlers. Each load fills a fresh MutableLiveData from a
 * background job in the view model scope, and the fragment observes it through its view lifecycle
 * owner. The hasLoadedEvents and hasLoadedDetails flags on the fragment stop repeated calls from
 * launching the loads again.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.community.events.EventInfoJob
import app.community.events.EventTimeslotsLoader
import app.session.UserPrefs
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.model.EventTimeslotInfo
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

class LoadDetailsCoroutine(
    private val fragment: CommunityEventDetailsFragment,
    private val eventId: Long,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val handler = EventStatusHandler(fragment, navController)

        // A log message goes out on every call, before the once-only guards.
        fragment.eventChannel.send(EventDetailsFetchLogMessage(eventId))

        if (!fragment.hasLoadedEvents) {
            // The flag is set before launching and never cleared here, so later calls skip this
            // block even while the load is running or after it fails.
            fragment.hasLoadedEvents = true
            val vm = fragment.viewModel.value as CommunityViewModel
            val event = MutableLiveData<Resource<EventInfo>>()
            vm.viewModelScope.launch(vm.dispatchers.background()) {
                EventInfoJob(event, vm, eventId).invoke()
            }
            // Results are only observed while the fragment has a view lifecycle
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                event.observe(
                    owner,
                    LiveDataObserverAdapter(ResourceObserver(0, fragment, handler)),
                )
            }
        }

        val timeslotsHandler = StatusListUpdateFunction(fragment)

        if (!fragment.hasLoadedDetails) {
            fragment.hasLoadedDetails = true
            val vm = fragment.viewModel.value as CommunityViewModel
            // Timeslots use the id from the fragment arguments, not the eventId parameter, and a
            // missing id or location falls back to 0.
            val detailsEventId = fragment.eventArgs().id ?: 0L
            val locationId = UserPrefs.getSelectedLocation(fragment.sharedPreferences)?.id ?: 0L
            val timeslots = MutableLiveData<Resource<List<EventTimeslotInfo>>>()
            vm.viewModelScope.launch(vm.dispatchers.background()) {
                EventTimeslotsLoader(timeslots, vm, detailsEventId, locationId, SortOrder.ASCENDING).invoke()
            }
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                timeslots.observe(
                    owner,
                    LiveDataObserverAdapter { ResourceStatusDispatcher(fragment, timeslotsHandler)(it as Resource<*>) },
                )
            }
        }
    }
}
