/*
 * Forwards the scaffold's inner padding to a wrapped composable lambda and lets the call be
 * skipped when the padding is unchanged.
 */
package app.questionnaire

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class PaddedContent2(
    @JvmField val content: ComposableLambdaImpl
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // For example, changed 16 with the same padding gives dirty 18, and 18 and 0x13 is 18, so
        // the group is skipped; changed 0 gives 2, so content runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(paddingValues, composer, dirty and 0xe)
        }
    }
}
