/*
 * Sets the action view's text and tints both text and compound drawables with the colour state
 * list for action.
 */
package com.jalletia.one.view.activity

import compat.ColorUtils

class UpdateTextViewCoroutine(val activity: BaseActivity, val text: CharSequence?, val action: Int) {
    suspend operator fun invoke() {
        val tv = activity.binding.actionView
        tv.text = text
        val colors = ColorUtils.getColorStateList(activity, action)
        tv.setTextColor(colors)
        tv.compoundDrawableTintList = colors
        // The view hides only when the text is null or blank and there is no end drawable (index 2
        // of the relative drawables), so an icon-only action stays visible.
        tv.visibility = if (text.isNullOrBlank() && tv.compoundDrawablesRelative[2] == null) {
            android.view.View.GONE
        } else {
            // setTextVisible(true) is called only on the visible path; hiding never calls it with
            // false.
            activity.setTextVisible(true)
            android.view.View.VISIBLE
        }
    }
}
