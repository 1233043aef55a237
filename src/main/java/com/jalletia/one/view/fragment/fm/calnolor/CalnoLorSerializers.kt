package com.jalletia.one.view.fragment.fm.calnolor

import app.lambdas.ConstantLog
import pn.b_2
import pn.h_2

@h_2
object CalnoLorSerializers {
    /**
     * Under PUBLICATION mode the factory may run on several threads at once, but every caller gets
     * the first stored serializer.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializer(): b_2<CalnoLorSerializers> = SerializeIsolated.value as b_2<CalnoLorSerializers>

    // Serializer for this object, created once on first use
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val SerializeIsolated : Lazy<b_2<Any>> = lazy(
        LazyThreadSafetyMode.PUBLICATION,
        ConstantLog(1) as () -> b_2<Any>
    )
}
