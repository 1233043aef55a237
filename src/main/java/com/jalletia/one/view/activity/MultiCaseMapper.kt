/*
 * A one-argument mapper whose behavior is fixed by caseId. Case 0 builds a horizontal slide
 * transition for animated content, and case 1 turns any value into text. Case 2 only checks that
 * the input is a String and yields Unit, and any other value returns a SystemData label or null.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.common.model.SystemData
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

internal class MultiCaseMapper(
    private val caseId: Int
) : (Any?) -> Any? {
    override fun invoke(payload: Any?): Any? {
        return when (caseId) {
            0 -> {
                payload as AnimatedContentTransitionScope<*>
                // Enter and exit transitions for the animated content
                val easing = FastOutSlowInEasing
                // Example: new content starts one full width to the right and old content leaves
                // one full width to the left, both over 400 ms with no delay.
                val enter = slideInHorizontally(tween(400, 0, easing)) { it }
                (enter) togetherWith (slideOutHorizontally(tween(400, 0, easing)) { -it })
            }
            1 -> {
                // toString on a nullable value makes null input yield the string "null".
                val item = payload as Any?
                item.toString()
            }
            2 -> {
                // Any input that is not a String, null included, makes this cast throw.
                payload as String
                Unit
            }
            else -> {
                // The as? cast returns null for input that is not SystemData, including null,
                // instead of throwing.
                val item = payload as? SystemData ?: return null
                item.label
            }
        }
    }
}
