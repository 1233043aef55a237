package app.questionnaire

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

object HeaderScaffoldComponents {
    /**
     * The modifier defaults to the empty one and the color to Tertiary.
     */
    @JvmStatic
    @Composable
    fun ScreenWithHeader(
        modifier: Modifier = Modifier,
        windowInsets: WindowInsets? = null,
        containerColor: Color = ColorPalette.Tertiary,
        headerBar: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // the insets default to the union of three system inset groups when the caller's
        // windowInsets is null.
        val allInsets = windowInsets ?: WindowInsets.systemBars.union(WindowInsets.navigationBars).union(WindowInsets.ime)
        Scaffold(
            modifier = modifier,
            topBar = headerBar,
            containerColor = containerColor,
            contentWindowInsets = allInsets,
        ) { padding -> content(padding) }
    }
}
