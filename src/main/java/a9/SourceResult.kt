/*
 * Coil fetch result: the image source, its MIME type and origin.
 */
package a9

import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult

data class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult()
