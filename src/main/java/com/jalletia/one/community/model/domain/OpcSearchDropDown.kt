/*
 * A search dropdown entry made of a type string and a name, and Parcelable through Parcelize.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpcSearchDropDown(
    val type: String,
    val name: String
) : Parcelable
