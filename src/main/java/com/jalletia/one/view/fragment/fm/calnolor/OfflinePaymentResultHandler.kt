/*
 * Binds record info, payment type, fragment and nav controller so that a LiveData observer passing
 * only a Resource reaches fragment.handleOfflinePaymentResult with all four.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.OfflinePaymentType
import androidx.navigation.NavHostController

internal class OfflinePaymentResultHandler(
    private val info: CalnoLorInfo2,
    private val paymentType: OfflinePaymentType,
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) :
    Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        fragment.handleOfflinePaymentResult(
            navController,
            paymentType,
            resource,
            info
        )
    }
}
