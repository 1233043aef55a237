package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.material3.TopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWrapper(onBack: () -> Unit) {
    // The title stays empty. Only the top bar back button calls onBack.
    TopAppBar(
        title = ComposableLambdas.emptyContent,
        navigationIcon = { BackButtonContent(onClick = onBack)() },
    )
}
