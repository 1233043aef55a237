/*
 * Android ViewModel built with a dispatcher provider and a Stripe repository, both kept as private
 * fields.
 */
package com.jalletia.one.stripe.viewmodel

import androidx.lifecycle.ViewModel
import app.util.DispatcherProvider
import com.jalletia.one.stripe.StripeRepository
import app.tabs.TabStringFunction
import rx.LazyFactory

class StripeViewModel(
    private val dispatchers: DispatcherProvider, private val repository: StripeRepository,
) : ViewModel() {

    init {
        // Runs once per instance, at construction.
        LazyFactory.create(TabStringFunction(0))
    }

}
