/*
 * Returns the activity's ViewModelStore, read fresh each time it is invoked.
 */
package com.jalletia.one.view.activity

class ActivityViewModelStoreLambda(
    val activity: MainActivity
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return activity.viewModelStore
    }
}
