/*
 * A no-argument callback chosen by caseId, with a payload and an extra whose types depend on the
 * case. Case 0 builds a hideProgress debug line from a tag holder and the activity's pending
 * count. Case 1 navigates from an event details fragment. Any other value passes a promotion to a
 * callback.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController

internal class MultiCaseCallback(
    private val caseId: Int,
    private val payload: Any?,
    private val extra: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                // When ShowProgressAction ran with the same holder, this prints the tag it
                // resolved, so the show and hide lines match.
                val tagHolder = payload as Ref.ObjectRef<String>
                val activity = extra as BaseActivity
                "[${tagHolder.element}] -hideProgress: progressCount = ${activity.pendingCount.get()}"
            }
            1 -> {
                val fragment = payload as CommunityEventDetailsFragment
                val navController = extra as NavHostController
                // Set before navigate is called, so the flag is already true during navigation;
                // the EventDetailsScreen debug line reports this flag.
                fragment.dontUpdate = true
                fragment.navigate(navController)
                Unit
            }
            else -> {
                // The payload must be a callback that accepts a PromotionInfo, and the extra is
                // the promotion handed to it.
                val cb = payload as (PromotionInfo) -> Unit
                val promotion = extra as PromotionInfo
                cb.invoke(promotion)
                Unit
            }
        }
    }
}
