/*
 * Creates ViewModel instances for a ViewModelProvider by looking up the requested class in two
 * Hilt multibinding maps, reached through an entry point on a newly assembled ViewModelFactory.
 * Each create call casts the holder's component to AppComponent and wires 38 SwitchingProviders
 * into a new factory. It then reads the plain map for a provider and the assisted map for a
 * factory object. Which map holds the class, and whether the extras carry a creation callback,
 * decide how the view model is built or which exception is thrown. The result is tied to a
 * per-call retained lifecycle whose clear callbacks run when the view model closes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.ViewModelFactory
import app.di.ComponentHolder2 as ComponentHolder
import inject.RepositoryProvider
import java.io.Closeable
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class HiltViewModelFactory(
    val entryPoint: ComponentHolder
) : ViewModelProvider.Factory {

    /**
     * Needed for the unchecked cast to T at the return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A new retained lifecycle is made on each call, and only the closeable attached at the
        // end refers to it, so its on-cleared callbacks run when this view model is cleared.
        val e_ = RetainedLifecycleImpl()
        extras.createSavedStateHandle()
        // Throws ClassCastException if the holder's component is not an AppComponent, before any
        // provider is built.
        val component = entryPoint.component as AppComponent
        // The factory and its providers are rebuilt on every call, with nothing cached. The
        // indices 0 to 37 match the provider fields in declaration order, so a new binding needs
        // both the next field and the next index.
        val factory = ViewModelFactory()
            .apply {
                activitiesProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 0)
                authProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 1)
                bookingsProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 2)
                buildingDirectoryProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 3)
                cartProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 4)
                circularsUiStateProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 5)
                communityUiStateProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 6)
                communityProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 7)
                configProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 8)
                eventProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 9)
                eventsProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 10)
                faceRecognitionUiStateProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 11)
                facilityProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 12)
                feedbackProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 13)
                obtaVoProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 14)
                foodAndDrinksProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 15)
                cyneZaProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 16)
                gymProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 17)
                inMemoryCacheProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 18)
                mobileAccessProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 19)
                notificationProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 20)
                officeCentreProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 21)
                opcProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 22)
                placesProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 23)
                pollingProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 24)
                popupProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 25)
                qrProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 26)
                refreshTokenCounterProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 27)
                shuttleBusProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 28)
                lanleNexProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 29)
                spacesProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 30)
                stripeProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 31)
                systemProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 32)
                tableBookingProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 33)
                trustedDeviceProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 34)
                userProfileProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 35)
                wellnessRoomsProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 36)
                // Index 37 is the last, so the factory gets 38 providers, and each one is given
                // the same component.
                wellnessProvider = ViewModelFactory
                    .SwitchingProvider<Any>(component, 37)
            }

        // The entry point is resolved from the new factory. A class missing from the plain map
        // yields null, which the nullable cast lets through.
        val provider = (EntryPoints
            .get(
                factory,
                ViewModelFactoriesEntryPoint::class.java
            ) as ViewModelFactoriesEntryPoint)
            .getHiltViewModelMap()
            .get(modelClass) as RepositoryProvider?
        val creationCallback = extras[CREATION_CALLBACK_KEY]
        // The same entry point lookup runs again for the assisted map, and null here means the
        // class has no assisted factory.
        val assistedFactory = (EntryPoints
            .get(
                factory,
                ViewModelFactoriesEntryPoint::class.java
            ) as ViewModelFactoriesEntryPoint)
            .getHiltViewModelAssistedMap()
            .get(modelClass)

        // Declared without a value; each branch below either assigns it once or throws.
        val viewModel: ViewModel
        // Exactly one map must hold the class. If it is in the plain map only and there is no
        // callback, provider.get() is used; if it is in the assisted map only and there is a
        // callback, callback(assistedFactory) is used. Neither map, both maps, a callback on the
        // plain path, or no callback on the assisted path all throw.
        if (assistedFactory == null) {
            if (creationCallback != null) {
                // error throws IllegalStateException and returns Nothing, which is also why
                // provider can be used as non-null below.
                error(
                    "Found creation callback but class " +
                            "${modelClass.name} " +
                            "does not have an assisted factory " +
                            "specified in @HiltViewModel."
                )
            }
            if (provider == null) {
                error(
                    "Expected the " +
                            "@HiltViewModel-" +
                            "annotated class " +
                            "${modelClass.name} to " +
                            "be available in the " +
                            "multi-binding of " +
                            "@HiltViewModelMap " +
                            "but none was found."
                )
            }
            viewModel = provider.get() as ViewModel
        } else {
            if (provider != null) {
                // Both maps holding the class is reported as an AssertionError, unlike the
                // IllegalStateException of the other failure cases.
                throw AssertionError(
                    "Found the @HiltViewModel-" +
                            "annotated class " +
                            modelClass.name +
                            " in both the multi-" +
                            "bindings of @HiltViewModelMap " +
                            "and @HiltViewModelAssistedMap."
                )
            }
            if (creationCallback == null) {
                error(
                    "Found " +
                            "@HiltViewModel-" +
                            "annotated class " +
                            "${modelClass.name} " +
                            "using @AssistedInject " +
                            "but no creation callback " +
                            "was provided in CreationExtras."
                )
            }
            // The callback gets the assisted factory object and must return a ViewModel; otherwise
            // this cast throws ClassCastException.
            viewModel = creationCallback.invoke(assistedFactory) as ViewModel
        }

        // Closed together with the view model; closed at once if the view model is already cleared.
        val closeable = Closeable { e_.dispatchOnCleared() }
        viewModel.addCloseable(closeable)
        // The cast to T is unchecked, so a view model of the wrong type is not caught here but
        // where the caller uses it as T.
        return viewModel as T
    }
}
