/*
 * Tells an event editor whether to create a new event or update an existing one; @Keep preserves
 * the names.
 */
package com.jalletia.one.view.utils

import androidx.annotation.Keep

@Keep
enum class EventEditorMode {
    CREATE_NEW_EVENT,
    UPDATE_EVENT;
}
