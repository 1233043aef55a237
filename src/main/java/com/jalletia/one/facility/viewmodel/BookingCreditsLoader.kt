/*
 * Loads the booking credit info and the remaining credit balance for one criteria, then merges
 * them into one mediator. It first posts loading to all three holders, then posts each fetched
 * result. It then attaches two observers, one per result, and each pairs its new value with the
 * other side's latest value.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import kotlin.Pair
import kotlinx.coroutines.withContext
import app.util.initializeResource
import app.util.toResource

internal class BookingCreditsLoader(
    private val creditsMediator: MediatorLiveData<Resource<Pair<Resource<BookingCreditInfo>?, Resource<RemainingBookingCredits>?>>>,
    private val creditInfoResult: MutableLiveData<Resource<BookingCreditInfo>>,
    private val remainingCreditsResult: MutableLiveData<Resource<RemainingBookingCredits>>,
    private val criteria: BookingCreditCriteria,
    private val viewModel: FacilityViewModel
) {
    suspend operator fun invoke() {
        // Loading goes to all three holders before any fetch, so subscribers and both observers
        // start from a loading state.
        creditsMediator.postValue(Resource.loading(null))
        creditInfoResult.postValue(Resource.loading(null))
        remainingCreditsResult.postValue(Resource.loading(null))
        initializeResource(creditsMediator, null) {
            // The two fetches run one after the other, and only the balance request takes the
            // criteria.
            creditInfoResult.postValue(viewModel.repository.getCredits().toResource())
            remainingCreditsResult.postValue(viewModel.repository.getCreditBalance(criteria).toResource())
            // Sources are attached on the main thread
            withContext(viewModel.dispatchers.main()) {
                // The sources are attached after their results are posted, so each observer gets
                // its source's current value once the mediator is active. Adding the same source
                // again with a different observer makes MediatorLiveData throw, so one instance
                // attaches its sources only once.
                creditsMediator.addSource(
                    creditInfoResult,
                    Observer(BookingCreditsObserver(viewModel, creditsMediator, remainingCreditsResult))
                )
                creditsMediator.addSource(
                    remainingCreditsResult,
                    Observer(RemainingCreditsObserver(viewModel, creditsMediator, creditInfoResult))
                )
            }
        }
    }
}
