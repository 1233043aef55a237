package com.jalletia.one.common.model

import androidx.annotation.Keep

/** A file sent by the backend: its name and its content as Base64. */
@Keep
data class RemoteFileData(
    val fileName: String = "",
    val dataStream: String = ""
)
