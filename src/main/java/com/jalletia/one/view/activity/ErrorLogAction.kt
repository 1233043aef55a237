/*
 * Log-builder callback that sets a SplashLogSupplier message built with case 0.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

internal class ErrorLogAction : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.message(SplashLogSupplier(0))
    }
}
