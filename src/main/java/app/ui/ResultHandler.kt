/*
 * Result callback dispatched by kind. Kind 0 loads the picked retail store by its id in the OPC
 * view model. Kind 1 records the picked URI and starts cropping it. Other kinds clear the loading
 * flag after an error.
 */
package app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.booking.TaggedLambda
import app.feedback.callbacks.HandymanFragment
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.opc.OpcViewModel

class ResultHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val opcViewModel = target as OpcViewModel
                val retailStore = p1 as OpcRetailStore
                opcViewModel.loadRetailStore(storeId = retailStore.id)
            }

            1 -> {
                val fragment = target as HandymanFragment
                val uri = p1 as Uri?
                fragment.deferredValue.update(TaggedLambda(uri, 3))
                // Cropping is launched only for a non-null URI, but the deferred value is updated
                // even when the URI is null.
                uri?.let {
                    fragment.cropLauncher.launch(Pair(uri, null))
                }
            }

            else -> {
                val isLoading = target as MutableState<Boolean?>
                val error = p1 as Throwable
                isLoading.value = false
            }
        }
        return Unit
    }
}
