/*
 * Handles two callbacks chosen by kind. Kind 0 reacts to a resource emitted to the splash screen.
 * Any other kind filters text typed into a number field before storing it in Compose state.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.launch

class ResourceStatusHandler2(private val captured: Any?, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = captured as SplashActivity
                val emittedResource = p1 as Resource<*>
                val status = emittedResource.status
                when (status) {
                    // Only SUCCESS launches TokenRefreshCheck, and every other status is ignored.
                    Status.SUCCESS -> activity.lifecycleScope.launch { TokenRefreshCheck(activity, emittedResource)() }
                    else -> Unit
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<CalnoLorInfo2>
                val newValue = p1 as String
                // Only digits pass, so "12a" is dropped and the previous value stays. An empty
                // string matches and clears the field to null.
                if (Regex("^[0-9]*$").matches(newValue)) {
                    val current = state.value
                    state.value = current.copy(
                        iuNumber = newValue.ifBlank { null }
                    )
                }
            }
        }
        return Unit
    }
}
