package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A section of the OPC home page: a titled row of retail stores. */
@Keep
@Parcelize
data class OpcSection(
    val id: Long,
    val name: String? = null,
    val retailStoreId: Long? = null,
    val retailStores: List<OpcRetailStore>? = null,
) : Parcelable
