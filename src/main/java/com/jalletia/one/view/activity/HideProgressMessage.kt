/*
 * Builds a hide-progress log line from the caller tag and the activity's pending count.
 */
package com.jalletia.one.view.activity

import kotlin.jvm.internal.Ref

class HideProgressMessage(
    val caller: Ref.ObjectRef<String?>,
    val callerTag: String?,
    val activity: BaseActivity
) : () -> String {
    override fun invoke(): String {
        // A null or empty tag falls back to the stack frame at index 6, or to "?" when the stack
        // is shorter.
        val tag = callerTag?.takeIf { it.isNotEmpty() }
            ?: Thread.currentThread().stackTrace.getOrNull(6)
                ?.let { "${it.className}.${it.methodName} (${it.lineNumber})" }
                ?: "?"
        caller.element = tag
        val current = activity.pendingCount.get()
        return "[$tag] +hideProgress: progressCount = $current"
    }
}
