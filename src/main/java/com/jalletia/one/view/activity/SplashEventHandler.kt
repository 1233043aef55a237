/*
 * One-argument callback whose kind picks the action on a stored payload: rechecking login on the
 * splash screen, passing a scan result to a community fragment, or hiding a detail view's
 * time-overlap text.
 */
package com.jalletia.one.view.activity

import android.view.View
import app.state.StateUpdater
import app.ui.CommunityFragment
import app.ui.ValueHandler
import ui.binding.ElreRelDetailBinding
import com.jalletia.one.viewxt.ScanResult2
import com.jalletia.one.viewxt.onContent

class SplashEventHandler(
    val payload: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = payload as SplashActivity
                // The argument is ignored here; only the activity in payload is used.
                activity.checkLoginStatus("onStart#PlayServicesNotAvailable")
                return Unit
            }
            1 -> {
                val fragment = payload as CommunityFragment
                val scanResult = p1 as ScanResult2?
                fragment.tracker.emit(StateUpdater(scanResult, 2))
                // A StateUpdater is emitted even for a null result, but only a non-null result has
                // its content passed through onContent to ValueHandler.
                if (scanResult != null) {
                    scanResult.onContent { ValueHandler(fragment, 0)(it) }
                }
                return Unit
            }
            else -> {
                val binding = payload as ElreRelDetailBinding
                binding.textViewTimeOverlap.visibility = View.GONE
                return Unit
            }
        }
    }
}
