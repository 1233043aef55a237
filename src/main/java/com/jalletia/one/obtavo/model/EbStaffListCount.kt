/*
 * Holds a staff count for one response status and derives an EbResponseType from the raw status
 * text.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.obtavo.constants.EbResponseType
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EbStaffListCount(
        val status: String?,
        val count: Int?
) : Parcelable {

    val type: EbResponseType?
        get() {
            // Locale.ROOT keeps uppercasing locale-independent, so "no response" maps to
            // NO_RESPONSE; null or unknown text yields null.
            return when (status?.uppercase(Locale.ROOT)) {
                "PRESENT" -> EbResponseType.PRESENT
                "ABSENT" -> EbResponseType.ABSENT
                "NO RESPONSE" -> EbResponseType.NO_RESPONSE
                else -> null
            }
        }
}
