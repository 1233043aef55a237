package app.activity.lambda

/** Names the logger of [PaymentSetupRepository] (LazyFactory takes the class name of its function). */
internal class PaymentSetupInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
