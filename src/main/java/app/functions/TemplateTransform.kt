/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 serializes a
 * QuestionnaireTemplate to JSON. Any other kind serves as a navigation exit transition that always
 * yields ExitTransition.None.
 */
package app.functions

import app.ui.CommunityFragment
import app.util.ParcelableJsonUtils
import com.jalletia.one.polling.model.QuestionnaireTemplate
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Transform selected by [kind]: 0 converts a [QuestionnaireTemplate] via
 * `ParcelableJsonUtils.parcelableToJson`, any other kind returns a fixed value.
 */
class TemplateTransform(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> ParcelableJsonUtils.parcelableToJson(p as QuestionnaireTemplate)
            else -> {
                // The cast throws ClassCastException if p is not a transition scope. Type
                // arguments are erased, so only AnimatedContentTransitionScope itself is checked.
                p as AnimatedContentTransitionScope<NavBackStackEntry>
                CommunityFragment.Companion
                ExitTransition.None
            }
        }
    }
}
