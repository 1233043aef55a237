/*
 * Fills a scaffold top bar for the top-up sheet with a title, a back control that calls onDismiss,
 * and an actions slot. The actions content is shown only when visibilityState is non-null, and it
 * then receives both isVisible and that state.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import material.ScaffoldContent
import androidx.compose.runtime.MutableLongState

private class TopUpSheetContent (
    private val onDismiss: () -> Unit,
    private val isVisible: MutableState<Boolean>,
    private val visibilityState: MutableLongState?
) {
    @Composable
    operator fun invoke() {
        ScaffoldContent(
            title = {
                TopUpSheetTitle()
            },
            navigationIcon = {
                BackTopBarContent(onDismiss)
            },
            actions = {
                visibilityState?.let { state ->
                    TopAppBarContent(
                        isVisible,
                        state
                    )
                }
            }
        )
    }

}
