/*
 * Adapts an ObserverFunction to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package elrerel

import androidx.lifecycle.Observer
import com.jalletia.common.model.Resource
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionObserver(private val function: ObserverFunction) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        // Casts to non-null Resource, so any other value type, or null, throws.
        function.invoke(value as Resource<*>)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
