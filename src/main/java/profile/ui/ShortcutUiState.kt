package profile.ui

import android.graphics.drawable.Drawable

sealed interface ShortcutUiState {

    data object Empty : ShortcutUiState

    data class Info(
        val icon: Drawable?,
        val text: String,
        val id: Int
    ) : ShortcutUiState {

        /**
         * Only id is compared, so Info values with a different icon or text are still equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is Info && other.id == id
        }

        override fun hashCode(): Int {
            return id
        }
    }
}
