/*
 * Reloads a CalnoLorInfo2 by its type with a renew handler, then submits a renewal request for it;
 * a null info or recordId does nothing.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.obtavo.model.CalnoLorInfo2

class ParkingInfoSaver(
    private val info: CalnoLorInfo2?,
    private val fragment: CalnoLorFragment,
    private val toggle: CalnoLorInfo2?,
) {
    operator fun invoke() {
        val id = info?.recordId ?: return
        val infoType = info.infoType
        CalnoLorFragment.loadInfoByType(
            fragment = fragment,
            infoId = id,
            infoType = infoType,
            statusHandler = CalnoLorRenewHandler(fragment, toggle),
        )
        // A missing commencement date is sent as an empty string and a missing car park as id 0.
        fragment.submitRenewalRequest(
            renewStartingAt = info.renewCommencementDate.orEmpty(),
            carParkId = info.carPark?.id ?: 0L,
            renewStgFlag = true
        )
    }
}
