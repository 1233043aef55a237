package callbacks

/** Names a logger: only its class is used, so invoking it does nothing. */
class TagSupplier(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
