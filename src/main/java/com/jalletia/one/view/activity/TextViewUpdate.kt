package com.jalletia.one.view.activity

import android.view.View
import compat.ColorUtils as ThemeColors

/**
 * UI helper that updates the host's message TextView with optional text and color tint.
 *
 * Responsibilities:
 * - Sets the text inside the host activity's message text view.
 * - Applies a color state list (compound drawables + text).
 * - Shows or hides the view based on:
 *   - presence of visible text, OR
 *   - presence of a start drawable.
 *
 * When the view becomes visible, the host activity is marked busy.
 *
 * @param holder BaseActivity instance providing access to the binding.
 * @param text Optional text to display; may be null or blank.
 * @param colorRes Color resource ID used for both text and compound-drawable tint.
 */
class TextViewUpdate(
    private val holder: BaseActivity,
    private val text: CharSequence?,
    private val colorRes: Int,
) {
    /**
     * Updates the attached TextView:
     *
     * 1. Sets the text value.
     * 2. Applies a color state list for text + compound drawable tinting.
     * 3. Toggles visibility:
     *    - **Visible** when text is non-blank OR a start drawable exists.
     *    - **Hidden** when both are absent.
     * 4. Marks the activity as busy when visible.
     */
    fun update() {
        val textView = holder.binding.messageText
        // A null text clears the view's text.
        textView.text = text

        val stateList = ThemeColors.getColorStateList(holder, colorRes)
        textView.setTextColor(stateList)

        textView.compoundDrawableTintList = stateList

        textView.visibility =
            if (text.isNullOrBlank() && textView.compoundDrawablesRelative[0] == null) {
                View.GONE
            } else {
                holder.isBusy = true
                View.VISIBLE
            }
    }
}
