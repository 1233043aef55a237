/*
 * Opens a maps search for the location shown on an event details screen. Before URL-encoding, it
 * strips an optional leading prefix made of one word followed by @.
 */
package app.callbacks2

import android.view.View
import app.util.IntentUtils
import java.net.URLEncoder
import kotlin.text.Charsets
import kotlin.text.Regex

class OpenMapsClickListener(
    private val fragment: EventDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
                var location = binding!!.textInputDisplayLocation.text?.toString() ?: ""

                // Drop an optional leading "name @ " prefix and keep the rest as the location
                val titleAtRegex = Regex("^(\\S+\\s*@\\s*)?(.+)$")
                // For "Office @ 12 Main St" group 2 is "12 Main St". An empty text, or one with an
                // inner line break, does not match, so location is used unchanged.
                val titleMatch = titleAtRegex.find(location)
                if (titleMatch != null) {
                    actionEmitter.log(MatchResultLogMessage(titleMatch, 0))
                    val extracted = titleMatch.groups[2]?.value
                    actionEmitter.log(LocationLogMessage(extracted, 0))
                    location = extracted ?: location
                }

                // URLEncoder turns spaces into +, so "12 Main St" becomes 12+Main+St in the query.
                val encoded = URLEncoder.encode(location, Charsets.UTF_8.name())
                val canonical = "https://www.google.com/maps/search/?api=1&query=$encoded"
                IntentUtils.openUrlFromFragment(this, canonical)
            }
    }
}
