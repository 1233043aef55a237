/*
 * Callback that returns Unit whatever the kind. Kind 0 asks the SplashActivity to check login
 * status with a fixed source label. Other kinds clear the dialog state held in owner.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.compose.components.AlertDialogAction

class SplashResultHandler2(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = owner as SplashActivity
                // The argument is only type-checked. A non-String throws before the login check
                // runs.
                p1 as String
                activity.checkLoginStatus("onStart#PlayServicesAvailable")
            }
            else -> {
                val dialogState = owner as MutableState<String?>
                p1 as AlertDialogAction
                // Any dialog action closes the dialog
                dialogState.value = null
            }
        }
        return Unit
    }

}
