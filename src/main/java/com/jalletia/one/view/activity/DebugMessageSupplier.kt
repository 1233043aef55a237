/*
 * Builds debug log text lazily, only when the supplier is invoked. kind picks a label, and value
 * is cast to the type that label describes; a mismatched value throws ClassCastException on
 * invocation.
 */
package com.jalletia.one.view.activity

import app.booking.ui.BookingCancellationFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.polling.model.QuestionnaireResponse
import app.ui4.Permissions
import kotlin.jvm.internal.Ref

class DebugMessageSupplier(private val value: Any, private val kind: Int) : () -> Any {
    /**
     * Kinds 0 to 6 each have their own label; kind 7 and above use the booking-cancellation case.
     */
    override fun invoke(): Any =
            when (kind) {
                0 -> "Polls: savedQuestionnaireResponse = " + (value as QuestionnaireResponse)
                1 -> "observeAvatar: path = " + (value as String)
                // Ref.ObjectRef is the holder Kotlin uses for a captured mutable local, so this
                // prints its current element.
                2 -> "readCachedUserProfile: cachedUserProfile = " + ((value as Ref.ObjectRef<*>).element)
                3 -> "Error code: " + (value as Resource<*>)
                        .errorCode
                4 -> "record = $value"
                5 -> "MenuItemContent: missing = " + (value as ArrayList<*>)
                6 -> "setupShortcuts: permissions = " + (value as Permissions)
                else -> "onCreate: instances = " + (value as BookingCancellationFragment)
                        .instances
            }
}
