/*
 * Wraps one of two deferred jobs as a no-argument function, selected by kind when it is invoked.
 * Kind 0 queues a logger for the resource on the delegate's action queue and then reports the
 * delegate idle with ERROR status. Any other kind starts a service-list fetch on the fragment's
 * view model and observes the result with ListResponseHandler. Construction accepts any owner and
 * argument; the casts are checked only when invoke runs.
 */
package app.accountswitch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accountsetup.ObtaVoFragment
import app.accountsetup.ListResponseHandler
import app.calnolor.PaymentAccountLogger
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import kotlinx.coroutines.launch

/**
 * Dispatches on kind. 0 expects an AccountSwitcherDelegate owner and a Resource argument, and any
 * other value expects an ObtaVoFragment and a String. A mismatched pair throws
 * ClassCastException.
 */
class SwitcherTask(val kind: Int, val owner: Any, val argument: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val d = owner as AccountSwitcherDelegate
                val resource = argument as Resource<*>
                d.actionQueue.offer(PaymentAccountLogger(resource, 2))
                d.onIdle.invoke(Status.ERROR)
            }
    else -> {
        val f = owner as ObtaVoFragment
        val msg = argument as String
        // The login state is read once, at this moment, and the handler receives that snapshot
        // rather than observing it.
        val loginState = f.authViewModel.loginState.value

        val fm = f.obtaVoModel as ObtaVoViewModel

        val authRepository = fm.authRepository
        // The cache key ties the fetch to the current account and user; for example, account 12
        // and user 7 give getServiceList-12-7.
        val cacheKey = "getServiceList-${(authRepository.currentAccountId())}-${authRepository.currentUserId()}"

        val response = MutableLiveData<Resource<Any>>()
        // Use ViewModel's coroutine scope and IO dispatcher
        fm.viewModelScope.launch(fm.dispatchers.io) {
            fm.fetchObtaVo(response, cacheKey)
        }

        val handler1 = ListResponseHandler(f, msg, loginState)
        val observerAdapter1 = ObtaVoFragment.ObserverAdapter(handler1)
        val lifecycleOwner = f.viewLifecycleOwnerLiveData.value

        // With no view lifecycle owner, the fetch still runs but nothing observes its result.
        lifecycleOwner?.let { response.observe(it, observerAdapter1) }
    }
}
}
}
