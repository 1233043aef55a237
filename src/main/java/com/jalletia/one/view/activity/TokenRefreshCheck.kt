package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource

/** The token check that SplashActivity runs once a resource it waits on has loaded. */
class TokenRefreshCheck(val activity: SplashActivity, val resource: Resource<*>) {
    suspend operator fun invoke() {
        activity.refreshAuthState()
    }
}
