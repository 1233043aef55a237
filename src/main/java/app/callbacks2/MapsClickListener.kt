/*
 * On click, opens a maps search for the editor's building address, URL-encoding it as UTF-8 so
 * that "1 Main St" becomes "1+Main+St" in the query.
 */
package app.callbacks2

import android.view.View
import app.util.IntentUtils
import java.net.URLEncoder

class MapsClickListener(val fragment: EventEditorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val host = fragment
        val address = host.buildingAddress
        val url = "https://www.google.com/maps/search/?api=1&query=" + URLEncoder.encode(
            address,
            Charsets.UTF_8.name()
        )
        IntentUtils.openUrlFromFragment(host, url)
    }
}
