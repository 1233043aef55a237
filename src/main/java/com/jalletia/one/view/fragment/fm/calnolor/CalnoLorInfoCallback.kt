package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.navigation.NavHostController

/**
 * Behaves the same as CalnoLorResourceCallback. Every resource, whatever its status, goes to
 * handleOnlinePaymentResult with the captured info.
 */
class CalnoLorInfoCallback(
    val info: CalnoLorInfo2,
    val fragment: CalnoLorFragment,
    val navigator: NavHostController
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        fragment.handleOnlinePaymentResult(
            info = info,
            navigator = navigator,
            resource = resource
        )
    }
}
