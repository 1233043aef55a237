package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource

/** A questionnaire submission error that is not a 401: the form shows the resource's message. */
class ErrorStatusCallback(
    private val statusHandler: QuestionnaireStatusHandler,
    private val kind: Int,
    private val resource: Resource<*>,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        statusHandler.invoke(resource.status, resource.message)
        activity.cachedFlag = false
        activity.hideLoading()
    }
}

/** Closing the no-connection snackbar of a questionnaire submission does nothing more. */
class NoConnectionAction : (Int) -> Unit {
    override fun invoke(event: Int) {}
}
