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
         * Id, text and icon are compared; the icon is compared by reference.
         */
        override fun equals(other: Any?): Boolean {
            return other is Info && other.id == id && other.text == text && other.icon == icon
        }

        override fun hashCode(): Int {
            return id
        }
    }
}
