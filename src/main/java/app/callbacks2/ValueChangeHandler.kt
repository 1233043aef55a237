package app.callbacks2

class ValueChangeHandler(private val host: DaysViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // The new string is ignored; every change reruns validation with clearErrors false.
        DaysViewModel.updateValidation(host, clearErrors = false, 239)
    }
}
