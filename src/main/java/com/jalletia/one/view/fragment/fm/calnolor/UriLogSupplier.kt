package com.jalletia.one.view.fragment.fm.calnolor

/** Builds a log line from the values it is given, only when the line is logged. */
class UriLogSupplier(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "UriLogSupplier: " + values.joinToString()
}
