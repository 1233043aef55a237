/*
 * A chosen add-on option of an order line: its option id, name and price.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpcOrderItemAddOnOptionRequest(
    val name: String,
    val price: Double? = null,
    val opcItemAddOnOptionId: Long,
) : Parcelable
