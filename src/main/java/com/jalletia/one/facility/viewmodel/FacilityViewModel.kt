/*
 * Implements PreferenceOwner over the two caches it is given, and exposes read-only StateFlows for
 * locations, facilities, booking, check-in, cancel and time slots. Each action method creates a
 * fresh LiveData and launches its work in viewModelScope on the io dispatcher through a helper
 * object, then returns the LiveData at once for the caller to observe. Device on/off and level
 * changes both go through sendDeviceCommand.
 */
package com.jalletia.one.facility.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.BookingRepository
import app.diagnostics.PreferenceOwner
import app.store.KeyValueStore
import app.util.DispatcherProvider
import app.util.ResourceUtils
import auth.AuthRepository
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import com.jalletia.one.facility.model.PrerequisiteData
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceCommandData
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.constants.SmartDeviceStatus
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rx.LazyFactory

/**
 * persistentCache and volatileCache are the stores that PreferenceOwner hands out.
 */
class FacilityViewModel(
    val dispatchers: DispatcherProvider,
    val repository: BookingRepository,
    val authRepository: AuthRepository,
    val persistentCache: SharedPreferences,
    val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    /**
     * This is a getter, so qualifiedNameOf(this) runs on every read instead of once.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
    override val preferences: SharedPreferences get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache

    /**
     * Unlike the other view models here, this one keeps the result of LazyFactory.create, in a
     * public property.
     */
    val subscription = LazyFactory.create {}

    /**
     * Each state has a private MutableStateFlow and a read-only view. The two list states start as
     * Resource.loading(null), so a new collector first sees loading with no data.
     */
    private val locationsState = MutableStateFlow<Resource<List<PrerequisiteData.Location>>>(Resource.loading(null))

    val locations = locationsState.asStateFlow()

    private val facilitiesState = MutableStateFlow<Resource<List<FacilityInfo>>>(Resource.loading(null))

    val facilities = facilitiesState.asStateFlow()

    /**
     * The booking, check-in, cancel and time-slot states instead start from
     * ResourceUtils.unknownErrorResource(), and a collector gets that value first until another is
     * set.
     */
    private val bookingState = MutableStateFlow<Resource<BookingInstanceDetails>>(ResourceUtils.unknownErrorResource())

    val booking = bookingState.asStateFlow()

    private val checkInState = MutableStateFlow<Resource<BookingInstanceDetails>>(ResourceUtils.unknownErrorResource())

    val checkIn = checkInState.asStateFlow()

    private val cancelState = MutableStateFlow<Resource<BookingInstanceDetails>>(ResourceUtils.unknownErrorResource())

    val cancel = cancelState.asStateFlow()

    private val timeSlotState = MutableStateFlow<Resource<FacilityTimeSlotInfo>>(ResourceUtils.unknownErrorResource())

    val timeSlots = timeSlotState.asStateFlow()

    /**
     * Each call makes a new MutableLiveData, which holds no value until CheckInCoroutine sets one,
     * so the caller must observe the returned instance.
     */
    fun checkInRequest(request: CheckInRequest): MutableLiveData<Resource<Unit?>>
    {
        val response =
            MutableLiveData<Resource<Unit?>>()

        // viewModelScope cancels this work when the view model is cleared.
        viewModelScope.launch(dispatchers.io) {
            // this@FacilityViewModel passes the view model itself, because plain this here is the
            // coroutine scope.
            CheckInCoroutine(response, this@FacilityViewModel, request).run()
        }

        return response
    }

    /**
     * Example: updateDevice(device, true) sends ON's stringValue with the current level, which is
     * null when dataObject is null. updateDeviceLevel(device, 40) sends 40 with the current status
     * string, or an empty string when none is known.
     */
    fun sendDeviceCommand(deviceId: String, command: SmartDeviceCommandData): MutableLiveData<Resource<SmartDevice>>
    {
        val holder = MutableLiveData<Resource<SmartDevice>>()

        viewModelScope.launch(dispatchers.io) {
            SmartDeviceCommandCoroutine(holder, deviceId, command)
        }

        return holder
    }

    /** Switches the device on or off. */
    fun updateDevice(device: SmartDevice, on: Boolean): MutableLiveData<Resource<SmartDevice>> =
        sendDeviceCommand(device.deviceId, SmartDeviceCommandData(if (on) SmartDeviceStatus.ON.stringValue else SmartDeviceStatus.OFF.stringValue, device.dataObject?.level))

    /** Sets the brightness of a dimmer, keeping its on/off status. */
    fun updateDeviceLevel(device: SmartDevice, level: Int): MutableLiveData<Resource<SmartDevice>> =
        sendDeviceCommand(device.deviceId, SmartDeviceCommandData(device.dataObject?.deviceStatusObject?.stringValue ?: "", level))

    /** Asks the device for its current state. */
    fun getSmartDeviceUpdates(device: SmartDevice): MutableLiveData<Resource<SmartDevice>> {
        val holder = MutableLiveData<Resource<SmartDevice>>()
        viewModelScope.launch(dispatchers.io) {
            // Follows the same pattern as sendDeviceCommand, but passes only the device id and no
            // command.
            SmartDeviceRefreshCoroutine(holder, device.deviceId)
        }
        return holder
    }

    /** The user's booking entitlement and what is left of it for the criteria, as one pair. */
    fun getRemainingBookingCredits(criteria: BookingCreditCriteria): MediatorLiveData<Resource<Pair<Resource<BookingCreditInfo>?, Resource<RemainingBookingCredits>?>>> {
        // The mediator is returned at once. BookingCreditsLoader gets two new, empty
        // MutableLiveData for the two halves of the pair plus this view model, and is invoked as a
        // function.
        val mediator = MediatorLiveData<Resource<Pair<Resource<BookingCreditInfo>?, Resource<RemainingBookingCredits>?>>>()
        viewModelScope.launch(dispatchers.io) {
            BookingCreditsLoader(mediator, MutableLiveData(), MutableLiveData(), criteria, this@FacilityViewModel)()
        }
        return mediator
    }
}
