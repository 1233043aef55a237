package app.ui

/** The no-connection snackbar's close action of the categories load: it captures nothing. */
class ApplyFilterAction : (Int) -> Unit {
    override fun invoke(event: Int) = Unit
}
