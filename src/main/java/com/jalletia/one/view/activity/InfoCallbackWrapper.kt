package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import app.inject.ProfileFragment
import app.session.LogBuilder

// kind 0 adds a resource message to a log builder, any other kind logs the profile fragment's activity out
class InfoCallbackWrapper(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 0 needs a Resource target and a LogBuilder value; any other kind needs a
     * ProfileFragment target.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resource = target as Resource<*>
                val builder = value as LogBuilder
                builder.setMessage { "resource = $resource" }
            }

            else -> {
                val fragment = target as ProfileFragment
                // The Int is only type-checked. A non-Int value throws before logout runs.
                value as Int
                fragment.mainActivity?.logout()
            }
        }
    }
}
