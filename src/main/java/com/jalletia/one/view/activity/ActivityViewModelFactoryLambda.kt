/*
 * Reads the activity's default ViewModel factory only when invoked, on every call.
 */
package com.jalletia.one.view.activity

class ActivityViewModelFactoryLambda(
    val activity: MainActivity
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
