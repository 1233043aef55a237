/*
 * Wraps an ErrorCallback and hands each throwable straight to it.
 */
package app.liveness3

import callback.ErrorCallback

class ErrorCallbackHolder(@JvmField val resultCallback: ErrorCallback) {
  fun handleError(throwable: Throwable) {
    resultCallback.invoke(throwable)
  }
}
