package com.jalletia.one.view.activity

import app.session.LogBuilder
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment
import com.jalletia.one.view.fragment.fm.calnolor.TabChangeLogSupplier

/**
 * Callback shared by two owners; the `[type]` value selects the behavior:
 *
 * ### Type 0 — SplashActivity
 * Sets an [ActivityCallback] for the activity as the message of the received
 * [LogBuilder].
 *
 * ### Other types — CalnoLorFragment
 * Receives an integer index, reports a [TabChangeLogSupplier] event and
 * passes the index to [CalnoLorFragment.setTabIndex].
 *
 * @property target Owning instance matching the selected `[type]`.
 * @property type Type selector: 0 = Splash handler, otherwise parking tab handler.
 */
class TypedCallback(
    val target: Any,
    private val type: Int,
) : Function1<Any?, Unit> {
    /**
     * The casts throw ClassCastException when target or value does not match the type. Any
     * non-zero type takes the parking path.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as SplashActivity
                val logBuilder = value as LogBuilder
                logBuilder.setMessage(ActivityCallback(activity, 0))
            }

            else -> {
                val fragment = target as CalnoLorFragment
                val index = value as Int
                // The tab change is reported before the index is applied.
                fragment.pendingActions.debug(TabChangeLogSupplier(index))
                fragment.setTabIndex(index)
            }
        }
    }
}
