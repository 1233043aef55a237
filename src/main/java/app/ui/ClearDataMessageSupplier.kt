package app.ui

/** The no-connection snackbar's close action of the community system data load: it captures nothing. */
class ClearDataMessageSupplier : (Int) -> Unit {
    override fun invoke(event: Int) = Unit
}
