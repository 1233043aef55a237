/*
 * Holds one service request as an immutable data class that Android can pass between components as
 * a Parcelable. Every property is nullable and defaults to null, so a partly filled record can be
 * built from any subset of fields. Properties cover identity, status, chosen options, payment and
 * refund data, and a date and acting user for each lifecycle step.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ServiceRequestDetails(
    val id : Long? = null,
    val uuid : String? = null,
    val serviceRequestFormUuid : String? = null,
    val title : String? = null,
    val status : String? = null,
    val statusLabel : String? = null,
    val referenceNo : String? = null,
    val options : List<ServiceRequestOption>? = null,
    val transactionId : String? = null,
    val paymentCustomerId : String? = null,
    val paymentMethodId : String? = null,
    val feeAmount : String? = null,
    val feeAmountWithCurrency : String? = null,
    val paymentCardBrand : String? = null,
    val paymentCardLast4 : String? = null,
    val refundAmount : Double? = null,
    val refundRemarks : String? = null,
    val isFullyRefund : Boolean? = null,
    val refundedDate : String? = null,

    val isPaymentRequired : Boolean? = null,
    val additionalChargeRemarks : String? = null,
    val paymentDate : String? = null,

    val requestedDate : String? = null,
    val requestedByUserFullName : String? = null,
    val requestedByUserContactNo : String? = null,
    val requestedByUserEmail : String? = null,
    val approvedDate : String? = null,
    val approvedByUserId : String? = null,
    val approvedByUserFullName : String? = null,
    val acceptedDate : String? = null,
    val acceptedByUserId : String? = null,
    val acceptedByUserFullName : String? = null,
    val cancelledDate : String? = null,
    val cancelledByUserId : String? = null,
    val cancelledByUserFullName : String? = null,
    val rejectedDate : String? = null,
    val rejectedByUserId : String? = null,
    val rejectedByUserFullName : String? = null,
    val completedDate : String? = null,
    val completedByUserId : String? = null,
    val completedByUserFullName : String? = null,
): Parcelable
{
    companion object {
        /**
         * String equality is case-sensitive, so a status of "accepted" would not match this value.
         */
        const val STATUS_ACCEPTED = "ACCEPTED"
    }
}
