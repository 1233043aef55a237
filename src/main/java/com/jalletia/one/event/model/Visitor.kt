package com.jalletia.one.event.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A guest invited with an event request. */
@Keep
@Parcelize
data class Visitor(
    val fullName: String? = null,
    val emailAddress: String? = null,
) : Parcelable
