/*
 * WorkRequest subclass whose nested Builder takes the class to run and passes it on to
 * WorkRequest.Builder.
 */
package app.work.coroutines

import androidx.work.impl.model.WorkSpec
import java.util.UUID

class OneTimeWorkRequest(uuid: UUID, spec: WorkSpec, set: Set<String>) : WorkRequest(uuid, spec, set) {
    class Builder(c: Class<*>) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(c)
}
