/*
 * Shared callback whose behaviour is picked by index: index 0 treats params as a CalnoLorFragment
 * and input as CalnoLorInfo2, and any other index treats them as a TypeReference and a
 * KTypeProjection and returns the result of TypeReference.a. Casts that don't match the chosen
 * index throw ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.one.obtavo.model.CalnoLorInfo2

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

internal class CalnoLorInfoHandler(
    private val params: Any,
    private val index: Int
) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        if (index != 0) {
            val typeReference = this.params as TypeReference
            val projection = input as KTypeProjection
            return TypeReference.a(typeReference, projection)
        }

        val fragment = this.params as CalnoLorFragment
        val details = input as CalnoLorInfo2
        fragment.detailsInfoState.value = details
        fragment.pendingActions.add(ScreenLogSupplier(fragment, 0))
        return Unit
    }
}
