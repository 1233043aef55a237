package app.calnolor

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class ActionIconComposable(
    val resId: Int,
    val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // An icon button whose icon is IconResourceComposable(resId); a tap calls onClick.
        IconButton(onClick = onClick) { IconResourceComposable(resId)() }
    }
}
