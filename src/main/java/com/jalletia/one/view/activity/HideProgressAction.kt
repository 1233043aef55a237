/*
 * Builds the log line written before a hideLoading and stores the tag it used in tagHolder for
 * HideProgressCountAction.
 */
package com.jalletia.one.view.activity

import kotlin.jvm.internal.Ref

/** Log line before a hideLoading; the tag (or the caller's location) is kept in tagHolder. */
internal class HideProgressAction(
    private val tagHolder: Ref.ObjectRef<String>,
    private val tag: String?,
    private val activity: BaseActivity
) : () -> String {
    override fun invoke(): String {
        val resolvedTag = tag?.takeIf { it.isNotEmpty() } ?: run {
            val stackTrace = Thread.currentThread().stackTrace
            // Without a tag, frame 6 of the stack names the caller; a shorter stack gives "?".
            if (stackTrace.size > 6) {
                val callerElement = stackTrace[6]
                "${callerElement.className}.${callerElement.methodName} (${callerElement.lineNumber})"
            } else "?"
        }
        tagHolder.element = resolvedTag
        return "[$resolvedTag] +hideProgress: progressCount = ${activity.pendingCount.get()}"
    }
}
