package app.util

import com.jalletia.common.model.Resource

/**
 * An answer typed Any? that already is a Resource (FileUploadService.uploadFile's), as that
 * Resource: the cast SystemViewModel.uploadFile makes, in the call form FileUploadCoroutine uses.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.toResource(): Resource<T>? = this as Resource<T>?
