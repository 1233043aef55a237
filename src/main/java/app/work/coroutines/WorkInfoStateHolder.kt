package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.c0_2
import androidx.lifecycle.h0_2

class WorkInfoStateHolder(
    @JvmField val state: h0_2<StateProvider.State>,
    future: CallbackToFutureAdapter.c_2<Any>
) : StateProvider {

    /**
     * Returns the same state object, typed as c0_2.
     */
    override fun getState(): c0_2<StateProvider.State> = state
}
