package com.jalletia.one.view.activity

import android.graphics.drawable.Drawable
import android.view.View
import compat.ColorUtils as ThemeColors

/**
 * Updates the start drawable of the host's message TextView.
 *
 * Applies an optional icon and a color tint to text and icon. The view's
 * visibility depends on whether an icon is present or text content exists.
 *
 * @param holder Host activity providing the binding for the UI update.
 * @param icon Optional icon drawable displayed at the start.
 * @param colorRes Color resource used for both text and icon tint.
 */
class TextDrawableUpdate(
    private val holder: BaseActivity,
    private val icon: Drawable?,
    private val colorRes: Int,
) {
    /**
     * Executes the icon/text update operation.
     *
     * Behavior:
     * - Applies icon as start drawable.
     * - Tints both text and icon using resolved color state.
     * - Hides the view if the icon is null and the text is blank.
     * - Otherwise marks the holder as busy and shows the view.
     */
    fun update() {
        val textView = holder.binding.messageText
        // Null top, end and bottom slots clear any drawables there, and a null icon also removes
        // the current start drawable.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)

        val stateList = ThemeColors.getColorStateList(holder, colorRes)
        textView.setTextColor(stateList)

        textView.compoundDrawableTintList = stateList

        // No text is set here, so visibility follows whatever text the view already holds. The
        // busy flag is set only when the view is shown and is never cleared here.
        textView.visibility =
            if (icon == null && textView.text.isNullOrBlank()) {
                View.GONE
            } else {
                holder.isBusy = true
                View.VISIBLE
            }
    }
}
