package app.calnolor

import androidx.compose.runtime.Composable
import material.AppBarHost

@Composable
fun ActionButtonContent(onClick: () -> Unit) {
    // Here onClick runs as the app bar's back press handler.
    AppBarHost(
        onBackPress = onClick,
        imageContent = AppBarComposables.backChevronContent,
    )
}
