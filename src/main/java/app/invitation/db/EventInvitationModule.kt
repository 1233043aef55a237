/*
 * Exposes one shared EventChannel, created by LazyFactory.create from a UnitResultLambdaB.
 */
package app.invitation.db

import app.ui.list.UnitResultLambdaB
import rx.EventChannel
import rx.LazyFactory

object EventInvitationModule {
    @JvmField val moduleFactory: EventChannel =
        LazyFactory.create(UnitResultLambdaB(1))
}
