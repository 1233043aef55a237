/*
 * Forwards each Resource it receives to the editor fragment's handleEventResult.
 */
package app.callbacks2

import com.jalletia.common.model.Resource

class ResourceConsumer(
    val fragment: EventEditorFragment
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        fragment.handleEventResult(resource)
    }
}
