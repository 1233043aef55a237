/*
 * Exposes activity operations to the UI as LiveData. Each public method creates a fresh
 * MutableLiveData, launches a coroutine in viewModelScope that hands that LiveData, this view
 * model and the inputs to a helper, and returns the LiveData at once, so results arrive later
 * through observation. Coroutines are cancelled when the view model is cleared. As a
 * PreferenceOwner, it routes preferences and keyStore to the injected caches under a namespace
 * derived from this instance.
 */
package com.jalletia.one.activities.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import app.diagnostics.PreferenceOwner
import app.store.KeyValueStore
import auth.AuthRepository
import activities.domain.ActivitiesRepository
import activities2.EventSessionsLoader
import activities2.EventTimeslotLoadLambda
import activities2.FetchActivityLambda
import activities2.PromotionRedemptionSubmitter
import activities2.RetailStoreValidator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.model.EventSessionData
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import kotlinx.coroutines.launch
import app.util.DispatcherProvider
import app.util.RtdbMessage
import rx.EventChannel
import rx.LazyFactory

class ActivitiesViewModel(
    val dispatchers: DispatcherProvider,
    val repository: ActivitiesRepository,
    val authRepository: AuthRepository,
    val persistentCache: SharedPreferences,
    val volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {
    /**
     * Built once when the view model is constructed; it is separate from viewModelScope, which the
     * methods below use.
     */
    val scope: EventChannel = LazyFactory.create(RtdbMessage(1))

    override val preferences: SharedPreferences get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache
    /**
     * The getter recomputes the name on each read instead of storing it.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)

    /** The current (or past) sessions, grouped by date when asked. */
    fun getEventSessions(currentOnly: Boolean, groupByDate: Boolean): LiveData<Resource<List<EventSessionData>>> {
        val result = MutableLiveData<Resource<List<EventSessionData>>>()
        /**
         * No dispatcher is given, so the loader starts on viewModelScope's main dispatcher.
         */
        viewModelScope.launch { EventSessionsLoader(result, this@ActivitiesViewModel, currentOnly, groupByDate).load() }
        return result
    }

    /** Checks in to a session with the code of its QR code. */
    fun fetchCheckIn(code: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Runs on the IO dispatcher. A new LiveData per call means repeated check-ins never share
        // a result stream.
        viewModelScope.launch(dispatchers.io) { FetchActivityLambda(result, this@ActivitiesViewModel, code)() }
        return result
    }

    /**
     * Loads participation details for the timeslot with this id, on the IO dispatcher.
     */
    fun getParticipation(id: Long): LiveData<Resource<EventTimeslotParticipationInfo>> {
        val result = MutableLiveData<Resource<EventTimeslotParticipationInfo>>()
        viewModelScope.launch(dispatchers.io) { EventTimeslotLoadLambda(result, this@ActivitiesViewModel, id)() }
        return result
    }

    /**
     * Validates the store in a redemption request on the main dispatcher; it is separate from
     * redeemPromotion and is not awaited by it.
     */
    fun validateRetailStoreResult(request: PromotionRedemptionRequest): LiveData<Resource<RetailStoreValidationResult>> {
        val result = MutableLiveData<Resource<RetailStoreValidationResult>>()
        viewModelScope.launch { RetailStoreValidator(result, this@ActivitiesViewModel, request).validate() }
        return result
    }

    /** Redeems a claimed perk with the store's QR code. */
    fun redeemPromotion(request: PromotionRedemptionRequest): LiveData<Resource<PromotionRedemptionInfo>> {
        val result = MutableLiveData<Resource<PromotionRedemptionInfo>>()
        viewModelScope.launch { PromotionRedemptionSubmitter(result, this@ActivitiesViewModel, request).submit() }
        return result
    }
}
