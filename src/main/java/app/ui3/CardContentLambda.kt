/*
 * Returns a column-scoped composable lambda that holds a single box. Padding is applied before the
 * fill and the background, so the shaped background covers only the area inside the padding. Both
 * colors are read from State objects inside the lambda, so each run of the lambda uses their
 * values at that time.
 */
package app.ui3

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.material3.IconKt
import f3.c_2

// Card content: the checkbox icon centered on a padded, shaped background
fun CardContentLambda(
    padding: PaddingValues,
    colors: CheckboxStyle,
    containerColor: State<Color>,
    interactionSource: c_2,
    checkedColor: State<Color>
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(containerColor.value, colors.shape),
        contentAlignment = Alignment.Companion.Center
    ) {
        // The icon's tint comes from checkedColor, and interactionSource is passed as the first
        // argument.
        IconKt.a(interactionSource, "checkbox", tint = checkedColor.value)
    }
}
