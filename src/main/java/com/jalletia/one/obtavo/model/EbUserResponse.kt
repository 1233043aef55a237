/*
 * Parcelable record of one staff member's reply to a request, with separate nullable present,
 * absent and no-response flags and the acknowledgement date and time kept as strings.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.obtavo.model.domain.EbStaff
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EbUserResponse (
        val id: Long? = null,
        val user: EbStaff? = null,
        val present: Boolean? = null,
        val absent: Boolean? = null,
        val noResponse: Boolean? = null,
        val acknowledgeDate: String? = null,
        val acknowledgeTime: String? = null,
): Parcelable
