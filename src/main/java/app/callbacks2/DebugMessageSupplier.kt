package app.callbacks2

import com.jalletia.one.view.utils.SecurityGuardManager

/**
 * Builds log text lazily. kind 0 expects an EventCancellationFragment, and any other value expects a
 * SecurityGuardManager.SecurityType.
 */
class DebugMessageSupplier(val source: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = source as EventCancellationFragment
            val msg = "onCreate: header = ${state.header}"
            msg
        }
        else -> {
            val type = source as SecurityGuardManager.SecurityType
            "keyguardSetupLauncher: type = $type"
        }
    }
}
