/*
 * Forwards every Resource it receives, whatever its status, to the fragment's
 * handleOnlinePaymentResult, together with the info and navigator captured at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.navigation.NavHostController

class CalnoLorResourceCallback(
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
