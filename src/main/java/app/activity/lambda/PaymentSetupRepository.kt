/*
 * Implements StripeRepository over a Stripe API service and an auth repository; construction hands
 * PaymentSetupInitializer(0) to LazyFactory.create.
 */
package app.activity.lambda

import auth.AuthRepository
import com.jalletia.one.stripe.StripeRepository
import app.stripe.api.StripeApiService
import rx.LazyFactory

internal class PaymentSetupRepository(
    val stripeApiService: StripeApiService,
    val authRepository: AuthRepository
) : StripeRepository {

    init {
        LazyFactory.create(PaymentSetupInitializer(0))
    }
}
