package callbacks

/**
 * The item-click listener that FmRecurringExtensionTimeFragment hands its ExtensionTimeslotAdapter:
 * [target] is the fragment, [kind] the caller's tag.
 */
class OnItemClickListener(val target: Any?, val kind: Int) : listener.OnItemClickListener
