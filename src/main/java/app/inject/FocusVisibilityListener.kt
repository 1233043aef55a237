/*
 * Shows ChangePasswordFragment's hint view while the watched field has focus and sets it to GONE,
 * taking no space, once focus leaves.
 */
package app.inject

import android.view.View

class FocusVisibilityListener(private val owner: ChangePasswordFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        owner.binding!!.hintView.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }
}
