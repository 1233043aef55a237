/*
 * Pairs a file to upload with a module name that defaults to EVENT.
 */
package com.jalletia.one.system.model

import androidx.annotation.Keep
import java.io.File

@Keep
data class FileUploadRequest(
        val file: File,
        val module: String = "EVENT"
)
