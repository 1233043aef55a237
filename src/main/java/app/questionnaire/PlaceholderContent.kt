/*
 * Composable body with no content: it skips when allowed and otherwise opens and closes one empty
 * replace group.
 */
package app.questionnaire

import androidx.compose.runtime.Composer

class PlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-2071136698)
            composer.endReplaceGroup()
        }
    }
}
