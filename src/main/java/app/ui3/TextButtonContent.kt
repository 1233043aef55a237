package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import survey.ui.SurveyComposables

class TextButtonContent(
    private val state: Any?,
    private val textProvider: (Any) -> String,
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        mode: Int
    ) {
        var mode = mode
        // With bits 0x6 clear, the scope bits become 4 or 2 depending on composer.changed(scope).
        if ((mode and 0x6) == 0) {
            mode = mode or if (composer.changed(scope)) 4 else 2
        }
        // The 0x12 pattern under mask 0x13 skips drawing when composer.skipping holds.
        if ((mode and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null state shows an empty label. Only bits 0xe are passed on.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (SurveyComposables.sortLabelContent as Function4<RowScope, String, Composer, Int, Unit>)(scope, state?.let(textProvider) ?: "", composer, mode and 0xe)
    }
}
