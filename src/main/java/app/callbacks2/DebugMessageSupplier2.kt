/*
 * Builds debug text lazily from a value whose type depends on kind. Kinds 0 to 5 cast t and format
 * it into a message. Any other kind treats t as an ElreRelInstanceListFragment, navigates to a
 * CancellationFragment carrying the selected instances, clears the selection and returns Unit. A
 * cast that does not match kind throws ClassCastException when the function is invoked.
 */
package app.callbacks2

import elrerel.ElreRelInstanceListFragment
import elrerel.CancellationFragment
import androidx.compose.runtime.MutableState
import bundles.BundleFactory
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventInvitationDetailsResponse

class DebugMessageSupplier2(
    private val t: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "saveChanges: meeting = ${t as EventDetailsRequest}"
            1 -> "DropDown: selected = $t"
            2 -> "PagedPostList: isLoading = ${(t as MutableState<Boolean>).value}"
            3 -> "toEventInvitationDetailsResponseDbEntity: Failed to convert ${t as EventInvitationDetailsResponse} to JSON."
            4 -> "helperText: value = ${t as CharSequence}"
            5 -> "getInstallationId: oldId = ${t as String?}"
            else -> {
                val it = t as ElreRelInstanceListFragment
                with(it) {
                    val selectedItems = selectedInstances
                    eventBus.log(FragmentLogMessage(this, 5))

                    // Navigate to Cancellation fragment with selected instances
                    getMainActivity()?.let { mainActivity ->
                        val selectedExtension = extension
                        // The selection is copied here so the list passed in the arguments stays
                        // independent of the clear below.
                        val instances = ArrayList(selectedItems)
                        val fragment = CancellationFragment().apply {
                            arguments = BundleFactory.create(
                                "ARG_EXTENSION" to selectedExtension,
                                "ARG_INSTANCES" to instances
                            )
                        }
                        mainActivity.navigateTo(fragment)
                    }

                    // Clear UI selections
                    selectedItems.clear()
                    // Like selectedItems above, the adapter's checked states are cleared even when
                    // no main activity was found and navigation was skipped. notifyDataSetChanged
                    // then redraws every row.
                    extensionInstancesAdapter.checkedStates.clear()
                    extensionInstancesAdapter.notifyDataSetChanged()
                }
                Unit
            }
        }
    }
}
