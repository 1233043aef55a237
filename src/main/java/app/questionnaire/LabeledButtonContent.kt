/*
 * Draws a fixed label string in TextStyles.button as a button's row content. It is written as a
 * function of scope, composer and change flags, and it skips drawing when the composer allows.
 */
package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt

class LabeledButtonContent(
    val label: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // If the flags masked with 0x11 equal 16 and the composer is skipping, the earlier output
        // is kept by jumping to the group end.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyles.button, composer, 0, 1572864, 65534
            )
        }
    }
}
