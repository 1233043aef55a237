/*
 * Keeps the suspended state of saveUserProfile: on resume it stores the result, sets the top bit
 * of state, then calls saveUserProfile(null, this), handing itself back as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.jetbrains.annotations.Nullable

class RefreshContinuation(
  val service: ProfileRepository,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  var owner: ProfileRepository? = null

  var result: Any? = null

  var state = 0

  @Nullable
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    state = state or Int.MIN_VALUE
    return service.saveUserProfile(null, this)
  }
}
