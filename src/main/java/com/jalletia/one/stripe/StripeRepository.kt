package com.jalletia.one.stripe

/** The Stripe payment-setup data source that StripeViewModel is given; it calls nothing on it yet. */
interface StripeRepository
