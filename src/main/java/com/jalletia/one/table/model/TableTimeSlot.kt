/*
 * Holds a time slot as text and an optional timestamp, and Parcelize generates its parceling.
 */
package com.jalletia.one.table.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TableTimeSlot(
    val time: String? = null,
    val timeStamp: Long? = null
) : Parcelable
