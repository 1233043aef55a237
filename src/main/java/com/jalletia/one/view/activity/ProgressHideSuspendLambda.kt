package com.jalletia.one.view.activity

import kotlinx.coroutines.CoroutineScope

class ProgressHideSuspendLambda(
    val activity: BaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p: CoroutineScope) {
        // 8 is View.GONE, so both views stop taking layout space.
        activity.binding.progressContainer.visibility = 8
        activity.binding.progressContainerFull.visibility = 8
    }
}
