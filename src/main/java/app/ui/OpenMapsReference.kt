/*
 * Opens an address in one specific maps app through a geo URI, with the encoded address as its
 * query. If no such app can take the intent, the exception is logged along with the address.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import app.common.TextLogMessage

internal class OpenMapsReference(private val receiver: CommunityFragment) : (String) -> Unit {
	override fun invoke(address: String) {
        try {
            receiver.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}")).apply {
                `package` = "com.google.android.apps.maps"
            })
        } catch (e: Exception) {
            receiver.tracker.logError(e, TextLogMessage(address, 2))
        }
    }
}
