/*
 * Routes a one-argument callback to one of three fragments by kind: 0 reacts to a connectivity
 * flag on the event list, 1 stores a login user id, and any other kind forwards a scan result to
 * the mobile access screen. Target and argument are cast per kind, so a mismatch between kind and
 * types throws ClassCastException.
 */
package app.callbacks2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.inject.FragmentTargetCallback
import com.jalletia.one.view.activity.StateMessageSupplier
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.viewxt.ScanResult2
import com.jalletia.one.viewxt.onContent
import kotlinx.coroutines.launch
import app.login.LoginFragment
import app.cyneza.ui2.MobileAccessFragment

class DispatchCallback(private val target: BaseFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val eventList = target as EventListFragment
                val booleanValue = p1 as Boolean
                // The flag is logged and the observing coroutine started only while resumed; in
                // any other state the value is dropped, not queued.
                if (eventList.lifecycle.currentState ==
                    Lifecycle.State.RESUMED
                ) {
                    eventList.eventChannel.send(LazyConnectivityLogMessage(booleanValue))
                    eventList.lifecycleScope.launch {
                        ObserveConfigCoroutine(booleanValue, eventList).invoke(this)
                    }
                }
            }

            1 -> {
                val login = target as LoginFragment
                // A null argument becomes an empty string, so userId is never null after this
                // line.
                login.userId = p1 as String? ?: ""
                login.disposables.send { "userId: ${login.userId}" }
            }

            else -> {
                val mobileAccess = target as MobileAccessFragment
                val scanResult = p1 as ScanResult2?
                mobileAccess.eventChannel.send(StateMessageSupplier(scanResult, 6))
                scanResult?.onContent(FragmentTargetCallback(mobileAccess, 1))
            }
        }
    }
}
