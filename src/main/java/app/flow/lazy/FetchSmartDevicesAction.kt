/*
 * Loads a facility's smart devices from the API into listState, then opens one realtime database
 * listener per hub those devices reference. The listeners are merged into a single flow, and each
 * SmartHub update triggers a full refetch of the device list. A database error turns the state
 * into Error. Each step is logged through the repository's deviceListeners.
 */
package app.flow.lazy

import app.flags.OptionalFlag
import app.util.isSuccessfulResponse
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceListInfo
import com.jalletia.one.facility.model.SmartDevicesRtdbInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FetchSmartDevicesAction(
    private val repository: FacilityRepositoryImpl,
    private val facilityId: Long,
    private val listState: MutableStateFlow<SmartDeviceListInfo>
) {
    /**
     * This call suspends for as long as the merged listener flow keeps emitting, so cancelling the
     * calling coroutine is what ends the listeners.
     */
    suspend operator fun invoke() {
        val deviceListeners = repository.deviceListeners
        // Get list of devices
        val authRepository = repository.authRepository
        val userId = authRepository.getUserId()
        val accessToken = authRepository.getAccessToken()
        val requestId = OptionalFlag.Defaults.fallback.generateRequestId()
        val response = repository.apiService.getSmartDevices(
            userId, accessToken, facilityId, requestId
        )
        deviceListeners.log(TaggedSeasonFunction(response, 0))
        if (isSuccessfulResponse(response)) {
            // A null body gives an empty list, which still counts as Success. With no hubs the
            // merged flow has no sources, so collection completes at once.
            val smartDevices: List<SmartDevice> = response.body()?.data ?: emptyList()
            deviceListeners.log(SmartDevicesLogSupplier(smartDevices, 0))
            listState.value = SmartDeviceListInfo.Success(smartDevices)
            // Start listener on list of devices
            val rtdbUrl = "https://demo-project-default-rtdb.firebasedatabase.example"
            // Devices without a dataObject or hubId are skipped. Pairs built from the same hubId
            // are equal, so devices on hubs 7, 7 and 9 produce two paths, one under hubs/7 and one
            // under hubs/9.
            val rtdbPathFlowList = smartDevices.mapNotNull {
                it.dataObject?.hubId?.let { hubId ->
                    hubId to String.format("iot-devices/hubs/%s/smart-devices", hubId)
                }
            }
                // One listener per hub
                .distinct()
                .map { (hubId, actualPath) ->
                    val rtdbRef = Firebase.database(rtdbUrl).getReference(actualPath)
                    callbackFlow(RtdbValueProducer(rtdbRef, repository, hubId))
                        .onStart {
                            deviceListeners.log(SwitchLogMessage(hubId, 0))
                        }
                        .onCompletion {
                            deviceListeners.log(FlowStepLogMessage(hubId, 0))
                        }
                }.merge()
                .onStart {
                    deviceListeners.log(
                        MergedFlowLogMessage(0)
                    )
                }
                .onCompletion {
                    deviceListeners.log(
                        FlowCompletedLogMessage(0)
                    )
                }
            deviceListeners.log(FlowLogSupplier(rtdbPathFlowList, 0))
            // conflate drops updates that pile up while a refetch runs, and collectLatest cancels
            // an in-flight refetch when a newer update arrives. Together they keep listState on
            // the newest fetch.
            rtdbPathFlowList.conflate()
                .collectLatest { smartDeviceRtdbInfo: SmartDevicesRtdbInfo ->
                    deviceListeners.log(MultiLogMessage(smartDeviceRtdbInfo, 0))
                    when (smartDeviceRtdbInfo) {
                        is SmartDevicesRtdbInfo.SmartHub -> {
                            // The user id, token and request id are read again for each update
                            // rather than reused from the first fetch.
                            val userId2 = authRepository.getUserId()
                            val accessToken2 = authRepository.getAccessToken()
                            val requestId2 = OptionalFlag.Defaults.fallback.generateRequestId()
                            val fetchAllDevicesResponse2 = repository.apiService.getSmartDevices(
                                userId2, accessToken2, facilityId, requestId2
                            )
                            deviceListeners.log(ResponseLogMessage(fetchAllDevicesResponse2))
                            if (isSuccessfulResponse(fetchAllDevicesResponse2)) {
                                val smartDevices = fetchAllDevicesResponse2.body()?.data ?: emptyList()
                                listState.value = SmartDeviceListInfo.Success(smartDevices)
                            } else {
                                listState.value = SmartDeviceListInfo.Error(
                                    Exception("Failed to get list of smart devices.")
                                )
                            }
                        }

                        is SmartDevicesRtdbInfo.Error -> {
                            // A listener error replaces the list with Error, but collection keeps
                            // going, so a later SmartHub update can bring back Success.
                            listState.value = SmartDeviceListInfo.Error(smartDeviceRtdbInfo.error.toException())
                        }

                        else -> {}
                    }
                }
        } else {
            // If the first fetch fails, invoke returns without starting any listener.
            listState.value = SmartDeviceListInfo.Error(
                Exception("Failed to get list of smart devices.")
            )
        }
    }
}
