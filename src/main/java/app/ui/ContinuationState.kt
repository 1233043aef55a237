package app.ui

/** The no-connection snackbar's close action of the retail stores load: it captures nothing. */
class ContinuationState : (Int) -> Unit {
    override fun invoke(event: Int) = Unit
}
