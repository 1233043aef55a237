package app.ui

/** The no-connection snackbar's close action of the community posts load: it captures nothing. */
class EmptyStateAction : (Int) -> Unit {
    override fun invoke(event: Int) = Unit
}
