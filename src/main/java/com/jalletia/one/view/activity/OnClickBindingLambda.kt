/*
 * A suspend block that installs a ViewClickListener on the host's action button, wrapping the
 * given click action together with the host.
 */
package com.jalletia.one.view.activity

import kotlinx.coroutines.CoroutineScope

class OnClickBindingLambda(
    private val host: BaseActivity,
    private val onClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.binding.actionButton.setOnClickListener(
            ViewClickListener(host, onClick)
        )
    }
}
