/*
 * Returns MainActivity's default ViewModel creation extras, reading them from the activity on
 * every call.
 */
package com.jalletia.one.view.activity

import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityExtrasProvider(
    private val activity: MainActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
