/*
 * Pairs a retail store id with its name and an optional uuid, and is Parcelable through Parcelize.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpcRetailStoreName(
    val id: Long,
    val name: String,
    val uuid : String? = null
) : Parcelable
