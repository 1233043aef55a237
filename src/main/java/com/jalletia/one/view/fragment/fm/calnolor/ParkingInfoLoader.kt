/*
 * Loads the CalnoLorInfo2 held in info by its type, first storing the hash of any pending
 * online-payment route in hashState and then clearing that route so it is acted on once.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class ParkingInfoLoader(
    private val fragment: CalnoLorFragment,
    private val info: MutableState<CalnoLorInfo2?>,
    private val hashState: MutableState<Int?>,
    private val resultState: MutableState<Int?>,
) {
    operator fun invoke() {
        // When info or its recordId is null nothing runs, and hashState keeps its old value.
        val id = info.value?.recordId ?: return
        val route = fragment.screenData.onlinePaymentScreenRoute
        val routeHash = route?.let { CalnoLorFragment.computeInfoKeyHash(fragment, it) }
        hashState.value = routeHash
        fragment.screenData = fragment.screenData.copy(onlinePaymentScreenRoute = null)
        val infoType = info.value?.infoType!!
        CalnoLorFragment.loadInfoByType(
            fragment = fragment,
            infoId = id,
            infoType = infoType,
            statusHandler = CalnoLorStatusHandler(fragment, info, resultState),
        )
    }
}
