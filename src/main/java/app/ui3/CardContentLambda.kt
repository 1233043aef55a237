package app.ui3

import a3.m2_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import f2.l2_2
import f3.c_2
import t2.b_2

// Card content: the checkbox icon centered on a padded, shaped background
fun CardContentLambda(
    padding: PaddingValues,
    colors: CheckboxStyle,
    containerColor: State<m2_2>,
    interactionSource: c_2,
    checkedColor: State<m2_2>
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(containerColor.value, colors.shape),
        contentAlignment = b_2.a_2.e
    ) {
        // Padding is applied before background, so the padded margin stays unfilled. Both colors
        // are read from State when the lambda runs, not when it is built, so later value changes
        // are picked up.
        l2_2.a(interactionSource, "checkbox", tint = checkedColor.value)
    }
}
