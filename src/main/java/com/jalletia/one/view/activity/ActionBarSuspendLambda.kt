/*
 * Coroutine block that tweaks an activity's top bar: it calls f() on the support action bar only
 * when one exists, then sets the app bar elevation from 0 dp.
 */
package com.jalletia.one.view.activity

import app.util.dpToPx
import kotlinx.coroutines.CoroutineScope

class ActionBarSuspendLambda(
    val activity: BaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(target: CoroutineScope) {
        val ab = activity.getSupportActionBar()
        if (ab != null) {
            ab.f()
        }
        activity.binding.appBarLayout.elevation = 0.dpToPx().toFloat()
    }
}
