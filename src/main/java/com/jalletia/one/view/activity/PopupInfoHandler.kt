/*
 * Handles a selected popup: after logging the popup and its type, it opens an event detail, a perk
 * detail or the popup's URL, depending on type. The popup date is saved through
 * MainActivity.savePopupDate only on paths that open something, so a perk popup without targetId
 * or another popup without a URL leaves the date unsaved and does nothing.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import bundles.BundleFactory
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.popup.model.PopupInfo
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment
import app.util.IntentUtils
import java.util.Date
import app.obtavo.ui.PerkDetailsFragment

class PopupInfoHandler(val activity: MainActivity, val date: Date, val state: MutableState<Boolean>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as PopupInfo
        val q = activity.actionQueue2
        val logB = q
        logB.log(AdsPopupLog(it, 0))
        val type = it.type
        logB.log { "Popup type: $type" }
        val id = it.targetId
        logB.log(DecompressLog(type, 0))
        // Types are compared as exact strings, so any other spelling or case falls through to the
        // URL branch.
        if (type == "EVENTS") {
            MainActivity.savePopupDate(activity, date, state)
            val frag = CommunityEventDetailsFragment.newInstance(EventInfo(id), false)
            BaseActivity.navigateTo(activity, frag, true)
        } else if (type == "PERKS_AND_NEWS") {
            // Unlike the EVENTS branch, a perk is only opened when targetId is present.
            if (id != null) {
                MainActivity.savePopupDate(activity, date, state)
                val frag2 = PerkDetailsFragment()
                val pairArray = arrayOf("ARG_ID" to id)
                val args = BundleFactory.create(*pairArray)
                frag2.arguments = args
                BaseActivity.navigateTo(activity, frag2, true)
            }
        } else {
            // Every type besides the two named ones is treated as a link and opened through
            // IntentUtils.
            val url = it.url
            if (url != null) {
                MainActivity.savePopupDate(activity, date, state)
                with(IntentUtils) { activity.openUrlFromActivity(url) }
            }
        }
        return Unit
    }
}
