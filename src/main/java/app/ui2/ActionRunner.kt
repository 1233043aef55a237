/*
 * Runs one of several stored actions, chosen by actionId. The target is cast to the type that
 * action expects, so an id paired with the wrong target fails with ClassCastException when
 * invoked.
 */
package app.ui2

import activities.ResourceStatusHandler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource.LoadParams
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.viewmodel.BookingDetailsCoroutine
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.DetailsLogSupplier
import com.jalletia.one.view.activity.MainActivity
import app.booking.ui.BookingEditorFragment
import strings.AccountLogFormatter
import kotlinx.coroutines.launch
import logging.LogHelper

class ActionRunner(
    private val target: Any,
    private val actionId: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (actionId) {
        // Id 0 calls the target as a plain callback.
        0 -> (target as () -> Unit).invoke()
        // Id 1 logs the paging request's load size.
        1 -> LogHelper.logLoad((target as LoadParams<Long>).loadSize, "load: loadSize = ")
        // Id 2 formats the refresh key, which may be null.
        2 -> AccountLogFormatter.invoke("getRefreshKey: key = ", target as Long?)
        // Id 3 calls matchesFragment(null) on the activity and returns Unit.
        3 -> {
            val fragment = target as MainActivity
            BaseActivity.actionBarHeight
            fragment.matchesFragment(null)
            Unit
        }
        else -> {
            val fragment = target as BookingEditorFragment
            // This must run while the view binding exists; otherwise !! throws.
            val binding = fragment.binding!!
            // A missing booking gives bookingId 0, and a null title text gives an empty string.
            val request = BookingDetailsRequest(
                bookingId = fragment.booking?.bookingId ?: 0L,
                title = binding.textInputEditTitle.text?.toString() ?: "",
                description = binding.textInputEditDescription.text?.toString(),
                requirement = fragment.booking?.requirement
            )
            fragment.uiEvents.send(DetailsLogSupplier(request, 6))
            val viewModel = fragment.viewModel.value as FacilityViewModel
            val result = MutableLiveData<Resource<BookingDetailsResponse>>()
            // The coroutine posts into result, which is observed below.
            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                BookingDetailsCoroutine(result, viewModel, request).execute()
            }
            val handler = ResourceStatusHandler(fragment, 3)
            val observer = BookingEditorFragment.ObserverFunctionAdapter(handler)
            // The observer is attached only if a view lifecycle owner exists; otherwise the result
            // is posted with no observer.
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                result.observe(owner, observer)
            }
            Unit
        }
    }
}
