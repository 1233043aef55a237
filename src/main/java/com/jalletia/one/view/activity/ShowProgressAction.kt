/*
 * Resolves a tag for a showProgress debug line, stores it in the shared holder, and returns the
 * message with the activity's current pending count.
 */
package com.jalletia.one.view.activity

import kotlin.jvm.internal.Ref

internal class ShowProgressAction(
    private val tagHolder: Ref.ObjectRef<String>,
    private val tag: String?,
    private val activity: BaseActivity
) : () -> String {
    override fun invoke(): String {
        // Without a tag, the caller's location from the stack trace is used
        val resolvedTag = tag?.takeIf { it.isNotEmpty() } ?: run {
            val stackTrace = Thread.currentThread().stackTrace
            // An empty tag counts as missing. Index 6 is read only when the stack has more than
            // six frames, and shallower stacks give "?".
            if (stackTrace.size > 6) {
                val callerElement = stackTrace[6]
                "${callerElement.className}.${callerElement.methodName} (${callerElement.lineNumber})"
            } else "?"
        }
        // Stored so that a later hideProgress message built from the same holder can print this
        // tag.
        tagHolder.element = resolvedTag
        val currentCount = activity.pendingCount.get()
        return "[$resolvedTag] +showProgress: progressCount = $currentCount"
    }
}
