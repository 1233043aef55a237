/*
 * Holds a payable-amount breakdown: rates, fee, duration, tax and totals. Every property is
 * nullable and defaults to null, so any value may be absent, and readers must check for null
 * before doing arithmetic with it.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpPayableAmountResponse(val withSecondVehicle : Boolean? = null,
                                   val monthlyRate : Double? = null,
                                   val additionalFee : Double? = null,
                                   val totalDurationInMonth : Int? = null,
                                   val tax: Double? = null,
                                   val taxRate : Double? = null,
                                   val totalPayableAmount : Double? = null,
                                   val total : Double? = null,
                                   val onlinePaymentApplicationFee : Double? = null) : Parcelable
