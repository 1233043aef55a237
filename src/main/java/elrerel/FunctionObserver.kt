/*
 * Adapts a plain function into a LiveData observer by forwarding each value.
 */
package elrerel

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
