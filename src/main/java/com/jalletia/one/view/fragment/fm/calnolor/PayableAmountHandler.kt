/*
 * Forwards each SpPayableAmountRequest to CalnoLorFragment.requestPayableAmount for the fragment
 * given at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.obtavo.model.SpPayableAmountRequest

class PayableAmountHandler(private val fragment: CalnoLorFragment) : (SpPayableAmountRequest) -> Unit {
    override fun invoke(request: SpPayableAmountRequest) {
        CalnoLorFragment.requestPayableAmount(fragment, request)
    }
}
