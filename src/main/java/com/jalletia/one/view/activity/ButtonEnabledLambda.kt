/*
 * A suspend block that sets the host activity's action button enabled state to the stored flag
 * when it runs in a coroutine. The scope argument is not used.
 */
package com.jalletia.one.view.activity

import kotlinx.coroutines.CoroutineScope

class ButtonEnabledLambda(
    private val host: BaseActivity,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.binding.actionButton.isEnabled = enabled
    }
}
