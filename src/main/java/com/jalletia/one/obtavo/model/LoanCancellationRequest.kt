/*
 * Parcelable request body carrying the non-null reason for cancelling a loan; NA is a shared
 * default instance.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoanCancellationRequest(
    val cancellationReason: String
) : Parcelable {

    companion object {
        val NA = LoanCancellationRequest("")
    }
}
