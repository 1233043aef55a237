/*
 * On click, opens the facility category's tcFile path through an ACTION_VIEW intent, using the
 * not_found string instead when the path is null or blank.
 */
package app.booking.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import res.StringResIds

class OpenTcFileClickListener(private val fragment: BookingSummaryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = fragment.facility.facilityCategory?.tcFile?.fullPath.takeIf { !it.isNullOrBlank() }
            .takeIf {
            !it.isNullOrBlank()
        } ?: fragment.getString(StringResIds.not_found)
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
