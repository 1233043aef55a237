package app.callbacks2

import kotlinx.coroutines.CoroutineScope

class ObserveConfigCoroutine(
    private val enabled: Boolean,
    private val fragment: IdentityMapper
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When disabled, only the no-connection state is shown and nothing is fetched.
        if (enabled) {
            val centre = fragment.configViewModel.value.fetchCentre()
            val observer = LiveDataObserverAdapter(
                MainActivityObserver(fragment)
            )
            val owner = fragment.viewLifecycleOwnerLiveData.value
            // The centre is observed only while a view lifecycle owner exists. Otherwise it is not
            // observed.
            if (owner != null) {
                centre.observe(owner, observer)
            }
            val getInviteSetting = fragment.inMemoryCacheViewModel.value.getInviteSetting()
            // Pending polls are fetched only when no invite setting is cached.
            if (getInviteSetting == null) {
                fragment.fetchPendingPolls()
            }

            // 8 is View.GONE.
            fragment.binding!!.loadingView.visibility = 8
        } else {
            fragment.showNoConnection()
        }
    }
}
