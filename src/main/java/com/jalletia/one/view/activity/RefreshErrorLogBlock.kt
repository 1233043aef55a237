package com.jalletia.one.view.activity

import app.session.LogBuilder
import com.jalletia.common.model.Resource

/** The token refresh's error log block (ResourceObserver2): ResourceRefreshAction's text for the resource. */
class RefreshErrorLogBlock(private val resource: Resource<*>, private val kind: Int) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.setMessage(ResourceRefreshAction(resource, kind))
    }
}
