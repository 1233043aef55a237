package uistate

import com.jalletia.one.obtavo.model.DocumentCategory

/**
 * The circular categories and whether they are being loaded; CircularsUisStateViewModel holds one.
 */
data class CategoriesUiState(
    val categories: List<DocumentCategory>? = null,
    val busy: Boolean? = null,
) {
    val isLoading: Boolean get() = busy == true
}
