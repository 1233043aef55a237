/*
 * Response payload whose license string, read from JSON key license, LicenseCallback saves to
 * disk.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class LicenseResponse(@SerializedName("license") val license: String)
