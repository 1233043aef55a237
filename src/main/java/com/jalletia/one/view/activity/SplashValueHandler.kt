/*
 * Handles three callbacks chosen by kind. Kind 0 sets a log message, kind 1 stores typed plate
 * text in Compose state, and any other kind returns the captured list without the first occurrence
 * of p1.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import app.session.LogBuilder

class SplashValueHandler(private val captured: Any?, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = captured as SplashActivity
                val n = p1 as LogBuilder
                n.setMessage { "checkLoginResult: HSB: Has stored login! will launch MainActivity..." }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<CalnoLorInfo2>
                val text = p1 as String
                val current = state.value
                // Blank input becomes null and other text is uppercased, so "ab 12" is stored as
                // "AB 12".
                state.value = current.copy(plateNumber = if (text.isNotBlank()) text.uppercase() else null)
            }
            else -> return (captured as List<Any?>) - p1
        }
        return Unit
    }
}
