/*
 * Holds every value and callback for the access screen and, when invoked with padding from an
 * enclosing layout, builds a lazy column whose items come from AccessScreenContent. Only the
 * padding is supplied per call. All other inputs are fixed vals, so showing new data needs a new
 * instance.
 */
package profile.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay

/**
 * Several constructor names differ from the parameters they feed: onRetry goes to onBackClick,
 * onSecondary to onHelpClick, website to address, onDelete to onSaveClick and items to shortcuts.
 */
class AccessScreenContent2(
    private val header: AccessScreenHeaderDisplay,
    private val title: String,
    private val subtitle: String,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val onRetry: () -> Unit,
    private val onSecondary: () -> Unit,
    private val email: String,
    private val phone: String,
    private val website: String,
    private val isVerified: Boolean?,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val items: List<ShortcutUiState>,
    private val onItemSelected: (ShortcutUiState) -> Unit,
    private val painter: Painter,
    private val note: String,
    private val isExpanded: Boolean,
    private val onDismiss: () -> Unit,
    private val state: MutableState<z2.h_2>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn {
            // This runs inside the LazyListScope builder rather than a composable body, so it
            // declares list items instead of drawing directly.
            AccessScreenContent(
                paddingValues = paddingValues,
                state = state,
                headerDisplay = header,
                headerTitle = title,
                headerSubtitle = subtitle,
                isLoading = isLoading,
                isError = isError,
                onBackClick = onRetry,
                onHelpClick = onSecondary,
                email = email,
                phone = phone,
                address = website,
                isVerified = isVerified,
                onEditClick = onEdit,
                onSaveClick = onDelete,
                shortcuts = items,
                onShortcutClick = onItemSelected,
                painter = painter,
                note = note,
                isExpanded = isExpanded,
                onDismiss = onDismiss
            )
        }
    }

}
