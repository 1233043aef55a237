/*
 * Handles each remaining credits result by updating the shared mediator. A success is paired with
 * whatever the booking credit info holder has at that moment. An error or a connection failure
 * replaces the combined value with an error.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import kotlin.Pair

/** Combines each remaining credits result with the latest booking credit info into the mediator. */
internal class RemainingCreditsObserver(
    private val viewModel: FacilityViewModel,
    private val mediator: MediatorLiveData<Resource<Pair<Resource<BookingCreditInfo>?, Resource<RemainingBookingCredits>?>>>,
    private val source: MutableLiveData<Resource<BookingCreditInfo>>
) : (Resource<RemainingBookingCredits>) -> Unit {

    override fun invoke(property: Resource<RemainingBookingCredits>) {
        viewModel.subscription.log { property }
        when (property.status) {
            // The first half may still be null or loading if the credit info has not arrived yet.
            // A later credit info success rebuilds the pair from the other side.
            Status.SUCCESS -> mediator.postValue(Resource.success(source.value to property))
            Status.ERROR -> {
                // This detaches the booking credit info holder, not this observer's own source, so
                // later credit info results cannot overwrite this error.
                mediator.removeSource(source)
                // A missing error code becomes 0, and the error carries no data.
                mediator.postValue(Resource.error(property.message, property.errorCode ?: 0, null))
            }
            Status.CONNECTION_FAILURE -> {
                mediator.removeSource(source)
                mediator.postValue(Resource.errorInConnection(property.message, property.errorCode ?: 0, null))
            }
            Status.LOADING -> mediator.postValue(Resource.loading(null))
        }
    }

}
