/*
 * Holds a row-scoped composable with its RowScope; invoking it runs the content on that scope.
 */
package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ScopedContent(
    val content: @Composable RowScope.() -> Unit,
    val scope: RowScope,
) {
    @Composable
    operator fun invoke() {
        scope.content()
    }
}
