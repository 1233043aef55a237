package app.calnolor

import androidx.compose.runtime.Composable
import material.ScaffoldContent

@Composable
fun TopBarWrapper(onBack: () -> Unit) {
    // The scaffold body stays empty. Only the top bar back button calls onBack.
    ScaffoldContent(
        content = ComposableLambdas.emptyContent,
        topBarContent = { BackButtonContent(onClick = onBack) },
    )
}
