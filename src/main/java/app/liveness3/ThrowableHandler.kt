/*
 * Sends a throwable to the builder's listener and skips it when the listener is null.
 */
package app.liveness3

import com.caldedex.libseeuid.builder.SeeUID

class ThrowableHandler(@JvmField val builder: SeeUID.Builder) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    builder.listener?.handleError(throwable)
  }
}
