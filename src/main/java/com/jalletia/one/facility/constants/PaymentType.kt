/*
 * Payment methods, each pairing a display string with a PaymentIds resource id; mapStringValue and
 * mapName find one by string or constant name.
 */
package com.jalletia.one.facility.constants

import androidx.annotation.Keep
import payment.resources.PaymentIds

@Keep
enum class PaymentType(val stringValue: String, val resValue: Int) {

    PAY_NOW("PayNow", PaymentIds.payment_paynow),
    BANK_TRANSFER("Bank Transfer", PaymentIds.payment_bank_transfer),
    CREDIT_CARD("Credit Card", PaymentIds.payment_credit_card);

    companion object {
        val mapStringValue =
            entries.associateBy { it.stringValue }

        val mapName =
            entries.associateBy { it.name }
    }
}
