/*
 * Sets the activity's action view enabled state to the stored flag when invoked from a coroutine.
 */
package com.jalletia.one.view.activity

class SetEnabledCoroutine(val activity: BaseActivity, val isEnabled: Boolean) {
    suspend operator fun invoke() {
        activity.binding.actionView.isEnabled = this.isEnabled
    }
}
