package app.callbacks2

/**
 * Returns the same EventEditorFragment on every call; nothing is created.
 */
class OwnerSupplier(private val daysViewModel: EventEditorFragment) : Function0<Any?> {
    override fun invoke() = daysViewModel
}
