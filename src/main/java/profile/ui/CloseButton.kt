package profile.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Кнопка закрытия, использует [AppComponent.closeIconContent]. Вызывает [onClick]
 * при нажатии.
 */
class CloseButton(private val onClick: () -> Unit) {

    /**
     * Build and call in one step, e.g. CloseButton(onClose)().
     */
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick, content = AppComponent.closeIconContent)
    }

}
