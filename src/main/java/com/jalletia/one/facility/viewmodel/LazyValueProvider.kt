package com.jalletia.one.facility.viewmodel

/** Builds a log line from the values it is given, only when the line is logged. */
class LazyValueProvider(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "LazyValueProvider: " + values.joinToString()
}
