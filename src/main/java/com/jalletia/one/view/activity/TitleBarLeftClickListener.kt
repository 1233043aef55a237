package com.jalletia.one.view.activity

import android.view.View

/** The title bar's left button: back, as the back button does. */
internal class TitleBarLeftClickListener(
    private val activity: BaseActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
