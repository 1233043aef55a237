package app.viewmodel

import androidx.datastore.preferences.protobuf.h1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.t0_2
import app.di.AppComponent
import app.di.ViewModelFactory
import app.notifications.ComponentHolder
import app.provider.RepositoryProvider
import java.io.Closeable
import view.viewmodelid.b_2
import t6.f_2

/**
 * Each model class must come from exactly one of two maps: the plain provider map, or the assisted
 * map, which also needs a creation callback in the extras.
 */
class HiltViewModelFactory(
    val entryPoint: ComponentHolder
) : g1_2.b_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : d1_2> a(modelClass: Class<T>, extras: b_2): T {
        // A new e_ is made per call; its onCleared runs only through the closeable registered
        // below.
        val e_ = ComposeContent()
        t0_2.a(extras)
        val component = entryPoint.component as AppComponent
        // The factory and its providers are rebuilt on every call, with nothing cached. The
        // indices 0 to 37 match provider0 to provider37 one to one, so a new binding needs both
        // the next field and the next index.
        val factory = ViewModelFactory()
            .apply {
                provider0 = ViewModelFactory
                    .SwitchingProvider(component, 0)
                provider1 = ViewModelFactory
                    .SwitchingProvider(component, 1)
                provider2 = ViewModelFactory
                    .SwitchingProvider(component, 2)
                provider3 = ViewModelFactory
                    .SwitchingProvider(component, 3)
                provider4 = ViewModelFactory
                    .SwitchingProvider(component, 4)
                provider5 = ViewModelFactory
                    .SwitchingProvider(component, 5)
                provider6 = ViewModelFactory
                    .SwitchingProvider(component, 6)
                provider7 = ViewModelFactory
                    .SwitchingProvider(component, 7)
                provider8 = ViewModelFactory
                    .SwitchingProvider(component, 8)
                provider9 = ViewModelFactory
                    .SwitchingProvider(component, 9)
                provider10 = ViewModelFactory
                    .SwitchingProvider(component, 10)
                provider11 = ViewModelFactory
                    .SwitchingProvider(component, 11)
                provider12 = ViewModelFactory
                    .SwitchingProvider(component, 12)
                provider13 = ViewModelFactory
                    .SwitchingProvider(component, 13)
                provider14 = ViewModelFactory
                    .SwitchingProvider(component, 14)
                provider15 = ViewModelFactory
                    .SwitchingProvider(component, 15)
                provider16 = ViewModelFactory
                    .SwitchingProvider(component, 16)
                provider17 = ViewModelFactory
                    .SwitchingProvider(component, 17)
                provider18 = ViewModelFactory
                    .SwitchingProvider(component, 18)
                provider19 = ViewModelFactory
                    .SwitchingProvider(component, 19)
                provider20 = ViewModelFactory
                    .SwitchingProvider(component, 20)
                provider21 = ViewModelFactory
                    .SwitchingProvider(component, 21)
                provider22 = ViewModelFactory
                    .SwitchingProvider(component, 22)
                provider23 = ViewModelFactory
                    .SwitchingProvider(component, 23)
                provider24 = ViewModelFactory
                    .SwitchingProvider(component, 24)
                provider25 = ViewModelFactory
                    .SwitchingProvider(component, 25)
                provider26 = ViewModelFactory
                    .SwitchingProvider(component, 26)
                provider27 = ViewModelFactory
                    .SwitchingProvider(component, 27)
                provider28 = ViewModelFactory
                    .SwitchingProvider(component, 28)
                provider29 = ViewModelFactory
                    .SwitchingProvider(component, 29)
                provider30 = ViewModelFactory
                    .SwitchingProvider(component, 30)
                provider31 = ViewModelFactory
                    .SwitchingProvider(component, 31)
                provider32 = ViewModelFactory
                    .SwitchingProvider(component, 32)
                provider33 = ViewModelFactory
                    .SwitchingProvider(component, 33)
                provider34 = ViewModelFactory
                    .SwitchingProvider(component, 34)
                provider35 = ViewModelFactory
                    .SwitchingProvider(component, 35)
                provider36 = ViewModelFactory
                    .SwitchingProvider(component, 36)
                provider37 = ViewModelFactory
                    .SwitchingProvider(component, 37)
            }

        // This is null when modelClass is absent from the plain map.
        val provider = (h1_2
            .b(
                ClientOptions.ViewModelMaps::class.java,
                factory
            ) as ClientOptions.ViewModelMaps)
            .viewModelMap()
            .get(modelClass) as RepositoryProvider?
        val creationCallback = extras.a(ClientOptions.CREATION_CALLBACK_KEY)
        // A null here selects the plain-provider branch below.
        val assistedFactory = (h1_2
            .b(
                ClientOptions.ViewModelMaps::class.java,
                factory
            ) as ClientOptions.ViewModelMaps)
            .assistedViewModelMap()
            .get(modelClass)

        val viewModel: d1_2
        if (assistedFactory == null) {
            if (creationCallback != null) {
                // A callback with no assisted factory fails fast instead of being ignored.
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
            // error() never returns, so provider is known to be non-null here.
            viewModel = provider.get() as d1_2
        } else {
            if (provider != null) {
                // Being in both maps throws AssertionError, unlike the IllegalStateException that
                // error() throws in the other three failure cases.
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
            // The callback gets the assisted factory and must return the view model itself.
            viewModel = creationCallback.invoke(assistedFactory) as d1_2
        }

        // Closed together with the view model; closed at once if the view model is already cleared.
        val closeable = Closeable { e_.onCleared() }
        // When a_5 is null, the closeable is never registered, and e_.onCleared() is not called
        // through it.
        val impl = viewModel.a_5
        if (impl != null) {
            if (impl.d) {
                f_2.a(closeable)
                return viewModel as T
            }
            synchronized(impl.a) {
                impl.c.add(closeable)
            }
            return viewModel as T
        }
        return viewModel as T
    }
}
