package com.jalletia.one.common.constants

/** Sort direction of a backend list; value is what the API takes. */
enum class SortOrder(val value: String) {
    ASCENDING("ASC"),
    DESCENDING("DESC")
}
