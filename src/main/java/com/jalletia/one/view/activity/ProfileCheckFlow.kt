package com.jalletia.one.view.activity

/* The parts of ProfileCheckAction: the popup and polling steps it is given and the flow that runs
   them once the profile has loaded (at once for guests). */

internal typealias PopupAction = () -> Any?

internal typealias PollingAction = (Any?) -> Any?

internal class EventViewModel2(
    private val popupAction: PopupAction,
    private val pollingAction: PollingAction,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        pollingAction(popupAction())
    }
}

/** Runs the popup flow once the profile load has ended, whatever its outcome. */
internal class ProfileObserverCallback(
    private val kind: Int,
    private val activity: MainActivity,
    private val runCheckPopupFlow: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val status = (value as? com.jalletia.common.model.Resource<*>)?.status
        if (status != com.jalletia.common.model.Status.LOADING) runCheckPopupFlow()
    }
}
