package app.styleable

import app.jalletia.swipereveallayout.SwipeRevealLayout

/**
 * Keeps the open/closed state of SwipeRevealLayout rows keyed by item id, so a recycled row shows
 * the state of the item now bound to it.
 */
class SwipeStateHelper {
    /** When set, rows bound through this helper cannot be dragged open by the user. */
    var lockDrag = false

    /** When cleared, rows bound through this helper cannot be dragged at all. */
    var isEnabled = true

    private val states = HashMap<String, Int>()
    private val boundIds = HashMap<SwipeRevealLayout, String>()

    /** Saves the state of the item the layout showed before, then shows the state saved for id. */
    fun bind(layout: SwipeRevealLayout, id: String) = restoreState(layout, id)

    fun restoreState(layout: SwipeRevealLayout, id: String) {
        boundIds[layout]?.let { if (it != id) states[it] = layout.state }
        boundIds[layout] = id
        layout.lockDrag = lockDrag || !isEnabled
        if (states[id] == SwipeRevealLayout.STATE_OPEN) layout.open(false) else layout.close(false)
    }
}
