/*
 * Forwards each Resource to handleOfflinePaymentResult with the captured navigator and payment
 * type. The submitted info is the resource's data when that is non-null, and the captured default
 * otherwise.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.navigation.NavHostController

class PaymentResultCallback(
    val defaultInfo: CalnoLorInfo2,
    val paymentType: CalnoLorFragment.OfflinePaymentType,
    val fragment: CalnoLorFragment,
    val navigator: NavHostController
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // Non-null data of any other type throws ClassCastException at this cast.
        val submittedInfo =
            resource.data as CalnoLorInfo2?
                ?: defaultInfo

        fragment.handleOfflinePaymentResult(
            navigator = navigator,
            paymentType = paymentType,
            resource = resource,
            submittedInfo = submittedInfo
        )
    }
}
