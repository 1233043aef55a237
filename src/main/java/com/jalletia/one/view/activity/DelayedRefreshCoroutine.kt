/*
 * Suspends for three seconds, then asks the splash activity to fetch its FCM token, handing each
 * result to ViewModelLambda in mode 1.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.facility.viewmodel.ViewModelLambda

class DelayedRefreshCoroutine(val handle: SplashActivity) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(3000L)
        handle.fetchFcmToken { ViewModelLambda(handle, 1)(it) }
    }
}
