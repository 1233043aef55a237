package com.jalletia.one.view.fragment.fm.calnolor

/** Builds a log line from the values it is given, only when the line is logged. */
class StringBuilderReader(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "StringBuilderReader: " + values.joinToString()
}
