package app.cyneza.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Access tab effect, run again when the loading state or the profile changes: the user counts as a
 * building visitor when a profile is stored and it is not a tenant user's.
 */
internal class BuildingVisitorEffect(
    private val fragment: MobileAccessFragment,
    private val ready: MutableState<Boolean>,
    private val isBuildingVisitor: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = fragment.getUserProfileViewModel().repository.getUserProfile()
        isBuildingVisitor.value = profile != null && !profile.isTenant()
        fragment.eventChannel.send { "isBuildingVisitor = ${isBuildingVisitor.value}, ready = ${ready.value}" }
    }
}
