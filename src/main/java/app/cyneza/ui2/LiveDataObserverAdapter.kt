/*
 * Adapts a Kotlin lambda to a LiveData Observer, passing every emitted value straight to it.
 */
package app.cyneza.ui2

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function object, and hashCode follows the
     * same rule, so separate wrappers of one lambda count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        val isFunction = other is Observer<*> && other is FunctionAdapter
        if (isFunction) {
            return this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
