/*
 * Coroutine block that hides both the regular and the full-screen progress containers of an
 * activity; its scope argument is unused.
 */
package com.jalletia.one.view.activity

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProgressHideSuspendLambda(
    val activity: BaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p: CoroutineScope) {
        activity.binding.progressContainer.visibility = View.GONE
        activity.binding.progressContainerFull.visibility = View.GONE
    }
}
