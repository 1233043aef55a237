package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A group of a store's menu with its items. */
@Keep
@Parcelize
data class OpcMenuGroup(
    val id: Long,
    val name: String? = null,
    val itemCount: Int? = null,
    val items: List<OpcItem>? = null,
) : Parcelable
