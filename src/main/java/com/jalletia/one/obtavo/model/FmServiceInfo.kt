/*
 * Parcelable service entry carrying a label plus an image URL or a drawable resource id.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FmServiceInfo (
    val id: Long = 0L,
    val label: String? = null,
    val imageUrl: String? = null,
    val drawableResourceId: Int? = null
) : Parcelable {

    companion object {
        /**
         * NA is the all-default instance, with id 0 and null fields.
         */
        val NA = com.jalletia.one.obtavo.model.FmServiceInfo()
    }
}
