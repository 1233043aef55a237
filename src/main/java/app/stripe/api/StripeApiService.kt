package app.stripe.api

/** The Stripe payment-setup backend service; no screen calls it yet. */
interface StripeApiService
