/*
 * Empty composable body whose only work is skipping its group when the composer allows it.
 */
package app.community.screens

import androidx.compose.runtime.Composer

object NoOpComposableLambda : Function2<@ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With changed 0, as ContentLambdasKt passes, 0 and 3 = 0, so this never skips.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
