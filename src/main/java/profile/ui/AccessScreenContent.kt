package profile.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay
import kotlin.Unit

/**
 * Builds the access screen list body by forwarding every captured value into one header item.
 */
class AccessScreenContent(
    val paddingValues: PaddingValues,
    val uiState: MutableState<Rect>,
    val headerDisplay: AccessScreenHeaderDisplay,
    val headerTitle: String,
    val headerSubtitle: String,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val onBackClick: Function0<kotlin.Unit>,
    val onHelpClick: Function0<kotlin.Unit>,
    val email: String,
    val phone: String,
    val address: String,
    val isVerified: Boolean?,
    val onEditClick: Function0<kotlin.Unit>,
    val onSaveClick: Function0<kotlin.Unit>,
    val shortcuts: List<ShortcutUiState.Info>,
    val onShortcutClick: Function1<ShortcutUiState, kotlin.Unit>,
    val dialogState: Painter,
    val title: String,
    val isExpanded: Boolean,
    val onDismiss: Function0<kotlin.Unit>
) : Function1<LazyListScope, kotlin.Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Arguments are positional and several share a type, such as the Strings and the
        // Function0s, so their order must match AccessHeaderItem's parameters exactly. It adds
        // exactly one item, and all screen content lives inside it.
        lazyColumn.AccessHeaderItem(
            paddingValues, uiState, headerDisplay, headerTitle, headerSubtitle, isLoading, isEnabled,
            onBackClick, onHelpClick, email, phone, address, isVerified, onEditClick, onSaveClick,
            shortcuts, onShortcutClick, dialogState, title, isExpanded, onDismiss
        )
    }
}
