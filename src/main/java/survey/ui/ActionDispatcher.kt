/*
 * Routes a callback by action code: 0 requires a Boolean value and runs the target as a
 * no-argument function; any other code requires a String and calls validateWithDefaults(false,
 * false) on the target.
 */
package survey.ui

import elrerel.NewAdHocExtensionFragment

class ActionDispatcher(
    private val dispatchTarget: Any,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                value as Boolean
                @Suppress("UNCHECKED_CAST")
                (dispatchTarget as () -> Unit).invoke()
            }

            else -> {
                value as String
                (dispatchTarget as NewAdHocExtensionFragment).validateWithDefaults(false, false)
            }
        }

    }
}
