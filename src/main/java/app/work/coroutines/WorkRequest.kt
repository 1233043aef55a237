package app.work.coroutines

import androidx.work.impl.model.WorkSpec
import java.util.UUID

/**
 * A request for work: its id, its spec and its tags. Builder is the base of the requests' builders,
 * keyed by the worker class.
 */
abstract class WorkRequest(val id: UUID, val workSpec: WorkSpec, val tags: Set<String>) {
    abstract class Builder<B : Builder<B, W>, W : WorkRequest>(val workerClass: Class<*>)
}
