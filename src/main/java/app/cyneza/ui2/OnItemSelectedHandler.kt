/*
 * Takes a selected id, which must be a Number or a ClassCastException is thrown, and converts it
 * to Long. It publishes ClientOptions for the id, stores it as the current id and calls
 * deleteDevice. handleBusy observes the result only if a view lifecycle owner exists.
 */
package app.cyneza.ui2

import androidx.lifecycle.Observer
import observers.handleBusy

internal class OnItemSelectedHandler(
    private val receiver: MobileAccessFragment,
) : Function1<Any, Unit> {
    override operator fun invoke(id: Any) {
        val id2 = (id as Number).toLong()
        receiver.eventChannel.publish(
            ClientOptions(id2)
        )
        receiver.authViewModel.repository.setCurrentId(id2)
        val liveData = receiver.authViewModel.deleteDevice(id2)
        val observer = Observer(handleBusy(receiver, 2))
        val owner = receiver.viewLifecycleOwnerLiveData.value
        if (owner != null) {
            liveData.observe(owner, observer)
        }
    }
}
