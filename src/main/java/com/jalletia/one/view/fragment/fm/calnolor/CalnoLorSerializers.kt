/*
 * Holds a lazily built serializer for this object, and serializer() casts it to this object's
 * type. The first call runs the ConstantLog(1) factory, and later calls reuse the stored result.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import app.lambdas.ConstantLog
import kotlinx.serialization.KSerializer

object CalnoLorSerializers {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<CalnoLorSerializers> = SerializeIsolated.value as KSerializer<CalnoLorSerializers>

    // Serializer for this object, created once on first use
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val SerializeIsolated : Lazy<KSerializer<Any>> = lazy(
        LazyThreadSafetyMode.PUBLICATION,
        ConstantLog(1) as () -> KSerializer<Any>
    )
}
