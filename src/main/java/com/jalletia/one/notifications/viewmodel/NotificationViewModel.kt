package com.jalletia.one.notifications.viewmodel

import androidx.lifecycle.ViewModel
import com.jalletia.one.view.fragment.MessageFunction
import factory.LazyFactory
import app.log2.NotificationRepository
import app.util.DispatcherProvider

class NotificationViewModel constructor(
    val dispatchers: DispatcherProvider,
    val repository: NotificationRepository
): ViewModel(){

    /**
     * Runs on every construction, so each new instance repeats this call.
     */
    init {
        // The created value is not retained.
        LazyFactory.create(MessageFunction(1))
    }

}
