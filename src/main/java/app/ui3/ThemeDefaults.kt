package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import f2.q_2
import f2.r_2
import androidx.compose.material3.ColorSchemeKt
import app.compose.AppColors

val defaultPadding: PaddingValues = PaddingValues(horizontal = 16.dp)

@Composable
fun rememberSafeAreaInsets(): AlertDialogButtons {
    val spec = ColorSchemeKt.a_5.current
    return AlertDialogButtons(spec.p, spec.q)
}

@Composable
fun rememberCardColors(): q_2 =
    r_2.a(
        ColorSchemeState.current.primary,
        ColorSchemeState.current.onPrimary
    )

@Composable
fun rememberTextButtonColors(): q_2 =
    r_2.g(contentColor = ColorSchemeState.current.primary)

@Composable
fun rememberTextFieldColors(): q_2 = r_2.h(AppColors.outline)

/**
 * Only the end edge changes with isCompact; top is always 24.dp. For example, paddingFor(true)
 * gives start 16, top 24, end 8, bottom 16, and paddingFor(false) gives 16, 24, 16, 16.
 */
fun paddingFor(isCompact: Boolean): PaddingValues {
    val horizontal = 16.dp
    val end = when {
        isCompact -> 8.dp
        else -> horizontal
    }
    return PaddingValues(horizontal, 24.dp, end, horizontal)
}
