/*
 * Implements StateProvider by returning the mutable state LiveData it holds; any code that has the
 * public field can still post new states to it.
 */
package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class WorkInfoStateHolder(
    @JvmField val state: MutableLiveData<StateProvider.State>,
    future: CallbackToFutureAdapter.c_2<Any>
) : StateProvider {

    /**
     * Returns the same state object, typed as LiveData.
     */
    override fun getState(): LiveData<StateProvider.State> = state
}
