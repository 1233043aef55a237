package com.jalletia.one.facility.viewmodel

import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The id selects the body, and the receiver must be the matching type or the cast throws
 * ClassCastException.
 */
class ViewModelLambda(private val receiver: Any, private val id: Int) : (Any?) -> Any? {
   override fun invoke(value: Any?): Any? {
      when (id) {
         0 -> {
         val resource = value as Resource<*>
         (receiver as FacilityViewModel).subscription.log(ViewModelLogSupplier(resource, 0))
         val block = BookingCreditsCombiner(resource, null)
         val context: CoroutineContext = EmptyCoroutineContext
         val liveData = androidx.lifecycle.j_2<Any>()
         // The context is empty, so the parent is null and this scope stands alone.
         val supervisorJob = SupervisorJob(parent = context[Job])
         val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
         val onDone = androidx.lifecycle.h_2(liveData)
         liveData.m = androidx.lifecycle.e_2(liveData, block, scope, onDone)
         return liveData
         }
         else -> {
            (receiver as SplashActivity).proceed("handleUpdateCancellation")
            return Unit
         }
      }
   }
}
