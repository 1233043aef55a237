/*
 * Serves notifications to the UI through three paths. A paged list is cached in viewModelScope for
 * the ViewModel's lifetime. A single notification is loaded into a fresh LiveData by the imported
 * loadNotificationInto helper. The repository's registerListener is reached two ways: awaited and
 * converted to a Resource, or launched on the IO dispatcher with its result dropped.
 */
package com.jalletia.one.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.notifications.model.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import notifications.loadNotification as loadNotificationInto
import com.jalletia.one.view.fragment.MessageFunction
import rx.LazyFactory
import app.log2.NotificationRepository
import app.util.DispatcherProvider

class NotificationViewModel constructor(
    val dispatchers: DispatcherProvider,
    val repository: NotificationRepository
): ViewModel(){

    /** The notifications list, page by page. */
    val notifications: Flow<PagingData<Notification>> = repository.notificationsFlow().cachedIn(viewModelScope)

    /** Opens one notification: it is marked read and given back. */
    fun loadNotification(notificationId: Long): LiveData<Resource<Notification>> {
        // A new LiveData is made for each call, so each caller observes only its own load. It is
        // still empty when returned and gets its value later from loadNotificationInto.
        val result = MutableLiveData<Resource<Notification>>()
        // Runs on viewModelScope's default Main dispatcher and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch { loadNotificationInto(result, this@NotificationViewModel, notificationId) }
        return result
    }

    suspend fun readAllNotifications(): Resource<List<Notification>> = repository.registerListener().toResource()

    fun markAllAsRead() {
        // Returns at once and discards the repository result, while readAllNotifications awaits
        // the same call and returns it.
        viewModelScope.launch(dispatchers.io) { repository.registerListener() }
    }

    init {
        // The created value is not retained.
        LazyFactory.create(MessageFunction(1))
    }

}
