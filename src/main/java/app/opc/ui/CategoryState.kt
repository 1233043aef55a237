package app.opc.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.jalletia.one.community.model.domain.OpcCategory

/**
 * Toggle state wrapper for a single category row.
 * [selected] is backed by a Compose [MutableState].
 */
data class CategoryState(@JvmField val category: OpcCategory) {
    /**
     * Starts unchecked. The caller sets the initial value. Equality uses only category, so two
     * states with different selection can still be equal.
     */
    @JvmField val selected: MutableState<Boolean> = mutableStateOf(false)

    /** True when this category is checked. */
    fun isSelected(): Boolean = selected.value
}
