/*
 * Looks up a remote page by id, registers a MessageFunction0 holding the result on a shared
 * channel, and returns the page number.
 */
package app.invitation.db

import app.ble.ui.DropDownSupplier
import app.callbacks2.MessageFunction0
import rx.EventChannel
import rx.LazyFactory

object RemotePageQueries {
    @JvmField val remotePageFactory: EventChannel =
        LazyFactory.create(DropDownSupplier(2))

    @JvmStatic
    suspend fun queryRemotePage(
        eventInvitationDao: EventInvitationDao,
        id: String
    ): Long {
        val entity = eventInvitationDao.findRemotePage(id)
        val callback = MessageFunction0(entity, 5)
        remotePageFactory.register(callback)
        // No row gives 0, and a row with page 3 gives 3; the registration above happens in both
        // cases.
        return entity?.page ?: 0L
    }
}
