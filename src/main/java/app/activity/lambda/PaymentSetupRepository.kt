package app.activity.lambda

import app.auth.AuthRepository
import app.stripe.StripeRepository
import app.stripe.api.StripeApiService
import app.util.LazyFactory

internal class PaymentSetupRepository(
    val stripeApiService: StripeApiService,
    val authRepository: AuthRepository
) : StripeRepository {

    init {
        // Runs on every construction, each time handing the factory a new PaymentSetupInitializer.
        LazyFactory.create(PaymentSetupInitializer(0))
    }
}
