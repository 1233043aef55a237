package app.ui

/** The no-connection snackbar's close action of the marketplace settings load: it captures nothing. */
class ConnectionFailureAction : (Int) -> Unit {
    override fun invoke(event: Int) = Unit
}
