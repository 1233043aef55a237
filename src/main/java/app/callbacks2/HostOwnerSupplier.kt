package app.callbacks2

/**
 * Returns the same DaysViewModel on every call; nothing is created.
 */
class HostOwnerSupplier(private val daysViewModel: DaysViewModel) : Function0<Any?> {
    override fun invoke() = daysViewModel
}
