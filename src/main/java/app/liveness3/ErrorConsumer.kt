/*
 * Adapts ErrorHandler to ThrowingConsumer and forwards each Throwable unchanged.
 */
package app.liveness3

import app.functional.ThrowingConsumer

class ErrorConsumer(@JvmField val function: ErrorHandler) : ThrowingConsumer<Throwable> {
  override fun accept(value: Throwable) {
    function.invoke(value)
  }
}
