/*
 * A LazyColumn content builder that adds a single item showing the annotated text in tncBodyStyle.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.Text as AppText
import kotlin.Unit

class LazyListBuilder(
    private val text: AnnotatedString
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // One item holds the whole text, so it is laid out as a single block.
        lazyListScope.item {
            AppText(text = text, style = tncBodyStyle)
        }
    }
}
