/*
 * Keeps the suspended state of linkTenant, with a response field beside owner and result. On
 * resume it stores the result, sets the top bit of state, then calls linkTenant(null, this),
 * handing itself back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.jetbrains.annotations.Nullable
import retrofit2.Response

class ResponseContinuation(
  val service: ProfileRepository,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  var owner: ProfileRepository? = null

  var response: Response<*>? = null

  var result: Any? = null

  var state = 0

  @Nullable
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    state = state or Int.MIN_VALUE
    return service.linkTenant(null, this)
  }
}
