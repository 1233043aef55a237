/*
 * Combines an outer resource that wraps a pair of optional inner resources (booking credit info
 * and remaining credits) into one resource carrying the pair of their payloads, and emits it into
 * a LiveData builder scope. When the outer status is not success it is passed straight through. On
 * outer success the inner statuses are ranked error, then connection failure, then loading, then
 * success.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.LiveDataScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.RemainingBookingCredits

class BookingCreditsCombiner(
        private val input: Resource<Pair<Resource<BookingCreditInfo>?, Resource<RemainingBookingCredits>?>>
) : suspend (LiveDataScope<Resource<Pair<BookingCreditInfo?, RemainingBookingCredits?>>>) -> Unit {

    override suspend operator fun invoke(
            scope: LiveDataScope<Resource<Pair<BookingCreditInfo?, RemainingBookingCredits?>>>
    ): Unit = with(scope) {
        when (input.status) {
            Status.SUCCESS -> {
                // A successful outer resource with null data is treated as two absent inner
                // resources, which falls through to the success branch and emits Pair(null, null).
                val (resourceInfo, resourceRemaining) = input.data ?: Pair<
                        Resource<BookingCreditInfo>?,
                        Resource<RemainingBookingCredits>?
                        >(null, null)

                // The info resource is read first and the remaining-credits resource only as a
                // fallback, so if info fails without a code but remaining has code 404, the
                // emitted error uses 404.
                val errorMessage = resourceInfo?.message ?: resourceRemaining?.message
                val errorStatus = resourceInfo?.errorCode ?: resourceRemaining?.errorCode ?: 0

                // Errors take precedence over connection failures, which take precedence over loading.
                if (resourceInfo?.status == Status.ERROR || resourceRemaining?.status == Status.ERROR) {
                    emit(Resource.error(errorMessage, errorStatus, null))
                } else if (
                        resourceInfo?.status == Status.CONNECTION_FAILURE ||
                        resourceRemaining?.status == Status.CONNECTION_FAILURE
                ) {
                    emit(Resource.errorInConnection(errorMessage, errorStatus, null))
                } else if (
                        resourceInfo?.status == Status.LOADING ||
                        resourceRemaining?.status == Status.LOADING
                ) {
                    emit(Resource.loading(null))
                } else {
                    // Reached when neither inner resource is error, connection failure or loading,
                    // which includes either one being null; a null inner resource contributes null
                    // to the pair.
                    emit(Resource.success(Pair(
                            resourceInfo?.data,
                            resourceRemaining?.data
                    )))
                }
            }
            // Outer non-success states emit with null data, and a missing error code becomes 0.
            Status.LOADING -> emit(Resource.loading(null))
            Status.ERROR -> emit(Resource.error(input.message, input.errorCode ?: 0, null))
            Status.CONNECTION_FAILURE -> emit(Resource.errorInConnection(input.message, input.errorCode ?: 0, null))
        }
    }
}
