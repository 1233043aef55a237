/*
 * Applies the title to the support action bar when one exists, and in every case to the binding's
 * title view.
 */
package com.jalletia.one.view.activity

class SetTitleCoroutine(val activity: BaseActivity, val title: CharSequence?) {
    operator suspend fun invoke() {
        activity.supportActionBar?.let {
            it.t(title)
        }
        activity.binding.titleView.text = title
    }
}
