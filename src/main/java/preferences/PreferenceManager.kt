package preferences

import app.diagnostics.PreferenceOwner
import rx.EventChannel
import rx.LazyFactory

/** The keys under which a preference owner stores its objects: "_#_" + owner key + "_#_" + name. */
object PreferenceManager {
    fun ownerKey(owner: PreferenceOwner): String = owner.namespace
}

/** The logger of the stored-object reads and writes. */
val PreferenceManagerLogger: EventChannel = LazyFactory.create {}
