/*
 * One callable object serves two unrelated receivers, chosen by id. Id 0 treats the receiver as a
 * FacilityViewModel: it logs the incoming Resource and returns a new LiveData built by
 * BookingCreditsCombiner. Any other id treats the receiver as a SplashActivity and runs its login
 * check.
 */
package com.jalletia.one.facility.viewmodel

import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.view.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ViewModelLambda(private val receiver: Any, private val id: Int) : (Any?) -> Any? {
   override fun invoke(value: Any?): Any? {
      // A receiver that does not match its id fails with ClassCastException here, not when the
      // object is built.
      when (id) {
         0 -> {
         val resource = value as Resource<*>
         (receiver as FacilityViewModel).subscription.log(ViewModelLogSupplier(resource, 0))
         @Suppress("UNCHECKED_CAST")
         val block = BookingCreditsCombiner(resource as Resource<Pair<Resource<BookingCreditInfo>?, Resource<RemainingBookingCredits>?>>)
         // The liveData builder adds Dispatchers.Main.immediate to this empty context, so the
         // block runs on the main thread.
         val context: CoroutineContext = EmptyCoroutineContext
         return androidx.lifecycle.liveData(context, block = block)
         }
         else -> {
            (receiver as SplashActivity).checkLoginStatus("handleUpdateCancellation")
            return Unit
         }
      }
   }
}
