package app.invitation.db

import app.ui.list.UnitResultLambdaB
import events.EventChannel
import events.LazyFactory

object EventInvitationModule {
    /**
     * Created once, when EventInvitationModule is first accessed, and shared by all callers.
     */
    @JvmField val moduleFactory: EventChannel =
        LazyFactory.create(UnitResultLambdaB(1))
}
