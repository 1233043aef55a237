/*
 * Handles one UI event by kind: 0 opens the given Uri as a string from the fragment's activity,
 * skipped when mainActivity is null; other kinds log the Boolean, then store it in target.
 */
package com.jalletia.one.view.fragment.community.events

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.CollapsedLogFunction
import app.ui.communityScreenFactory
import app.util.IntentUtils

class UriClickHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as CommunityEventDetailsFragment).mainActivity?.let { activity ->
                IntentUtils.openUrlFromActivity(
                    (p1 as Uri).toString(),
                    activity,
                )
            }

            else -> {
                // Here target must be a MutableState<Boolean> and p1 a Boolean.
                communityScreenFactory.log(CollapsedLogFunction(p1 as Boolean))
                (target as MutableState<Boolean>).value = p1
            }
        }
    }
}
