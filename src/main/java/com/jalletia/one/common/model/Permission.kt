package com.jalletia.one.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A permission of the user, e.g. BOOK_FACILITY, and whether it is granted. */
@Keep
@Parcelize
data class Permission(
    val code: String? = null,
    val enabled: Boolean = false
) : Parcelable
