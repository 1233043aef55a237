/*
 * Passes each SpPayableAmountRequest, with the stored fragment, to
 * CalnoLorFragment.requestPayableAmount using named arguments.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.obtavo.model.SpPayableAmountRequest

class PayableAmountRefHandler(private val fragment: CalnoLorFragment) : (SpPayableAmountRequest) -> Unit {
    override fun invoke(request: SpPayableAmountRequest) {
        CalnoLorFragment.requestPayableAmount(
            fragment = fragment,
            payableAmountRequest = request
        )
    }
}
