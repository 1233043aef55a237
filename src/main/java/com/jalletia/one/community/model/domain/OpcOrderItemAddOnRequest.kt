/*
 * An add-on of an order line: its id and the options chosen under it.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpcOrderItemAddOnRequest(
    val opcItemAddOnId: Long,
    val opcOrderItemAddOnOptions: List<OpcOrderItemAddOnOptionRequest>? = null,
) : Parcelable
