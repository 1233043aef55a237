package session

/** Log line when the stored fallback registration token cannot be read. */
class EbSelectedAreaSupplier : () -> Any? {
    override fun invoke(): Any? = "Could not read the fallback registration token"
}
