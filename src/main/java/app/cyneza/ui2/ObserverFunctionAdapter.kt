/*
 * Wraps a one-argument function as a LiveData Observer, forwarding each changed value to it.
 */
package app.cyneza.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<TField>(
    private val function: Function1<TField, Unit>,
) : Observer<TField>, FunctionAdapter {
    override fun onChanged(value: TField) {
        function.invoke(value)
    }
    /**
     * Two adapters are equal when they wrap the same function, so an adapter rebuilt around one
     * function matches an earlier one. hashCode uses the same function to stay consistent with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
