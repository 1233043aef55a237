/*
 * Adapts ThrowableHandler to ThrowingConsumer and forwards each Throwable to the builder's
 * listener.
 */
package app.liveness3

import app.functional.ThrowingConsumer

class ThrowableConsumer(@JvmField val function: ThrowableHandler) : ThrowingConsumer<Throwable> {
  override fun accept(value: Throwable) {
    function.invoke(value)
  }
}
