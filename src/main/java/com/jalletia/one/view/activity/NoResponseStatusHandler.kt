/*
 * Receives a Resource, logs its state through the activity's queue, and tells the callback whether
 * a successful EbUserResponse has noResponse set.
 */
package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.EbUserResponse

class NoResponseStatusHandler(val activity: MainActivity, val callback: (Boolean) -> Unit) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val res = p1 as Resource<*>
        activity.actionQueue2.log(StateMessageSupplier(res, 0))
        val status = res.status
        if (status == Status.SUCCESS) {
            val resp = res.data as EbUserResponse?
            val flag = resp?.noResponse == true
            this.callback.invoke(flag)
        } else if (status == Status.LOADING) {
        } else {
            // Any status other than success or loading reports false; loading calls the callback
            // not at all.
            this.callback.invoke(false)
        }
        return Unit
    }
}
