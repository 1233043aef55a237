package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A loading placeholder: a shimmering block, with [content] (if any) drawn over it. */
@Composable
fun UpdateEventRequestEvent(modifier: Modifier, verticalPadding: Dp, content: (@Composable () -> Unit)?) {
    Box(modifier.padding(vertical = verticalPadding)) {
        Box(Modifier.fillMaxSize().shimmer())
        content?.invoke()
    }
}
