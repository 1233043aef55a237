/*
 * Lists the outcomes an update check can report.
 */
package com.jalletia.common.utils

enum class UpdateType {
    REQUIRED,
    OPTIONAL,
    NO_ACTION_NEEDED,
    NO_UPDATE,
    ERROR
}
