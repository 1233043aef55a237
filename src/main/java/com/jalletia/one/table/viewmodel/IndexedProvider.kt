package com.jalletia.one.table.viewmodel

/** Builds a log line from the values it is given, only when the line is logged. */
class IndexedProvider(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "IndexedProvider: " + values.joinToString()
}
