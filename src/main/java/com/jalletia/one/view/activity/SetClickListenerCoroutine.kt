package com.jalletia.one.view.activity

/**
 * Sets a click listener on the host's message action view.
 *
 * Workflow:
 * - Accesses the layout binding from the given [holder]
 * - Assigns a click listener that invokes the [onClick] callback
 *
 * @param holder BaseActivity instance containing the UI binding.
 * @param onClick Callback invoked when the view is clicked.
 */
class SetClickListenerCoroutine(
    private val holder: BaseActivity,
    private val onClick: () -> Unit,
) {
    /**
     * This is not a suspend function. A new listener replaces any earlier one on messageAction.
     */
    fun run() {
        holder.binding.messageAction.setOnClickListener(ClickListener(holder, onClick))
    }
}
