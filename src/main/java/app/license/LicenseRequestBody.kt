/*
 * Request payload for the license POST; Gson writes its value under the JSON key text.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class LicenseRequestBody(@SerializedName("text") val text: String)
