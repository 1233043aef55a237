package app.base

import android.os.Bundle
import androidx.datastore.preferences.protobuf.h1_2
import androidx.lifecycle.ViewModelProvider
import app.view.bridge.BaseActivity

/**
 * Hosts the lazily created component manager and routes the default view-model factory through an
 * entry point fetched for this activity.
 */
abstract class BaseInjectActivity : BaseActivity(), im.b_2 {

    @JvmField
    var injected = false

    @JvmField
    val componentLock = Any()

    @Volatile
    @JvmField
    var cachedComponentManager: fm.a_2? = null

    init {
        addOnContextAvailableListener(HidAlertInjectorCallback(this))
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second read under componentLock ensures only one fm.a_2 is ever created.
     */
    fun componentManager(): fm.a_2 =
        cachedComponentManager ?: synchronized(componentLock) {
            cachedComponentManager ?: fm.a_2(this)
                .also { cachedComponentManager = it }
        }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only wired when the application implements im.b_2; otherwise
        // savedStateViewModelStore stays null.
        if (application is im.b_2) {
            val factoryHost = componentManager().d
            val host = factoryHost.a
            val provider = r6.d_2(
                host.viewModelStore,
                fm.b_2(factoryHost.b),
                host.defaultViewModelCreationExtras
            )
            val modelClass = fm.c_2.b_2::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key follows ViewModelProvider's default-key format, so the same retained holder
            // is returned after configuration changes.
            val savedStateHandleHolder: fm.f_2 =
                (provider.a("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
                        as fm.c_2.b_2).c
            savedStateViewModelStore = savedStateHandleHolder
            // Hand the activity's creation extras to the retained holder if it has none yet.
            if (savedStateHandleHolder.a == null) {
                savedStateHandleHolder.a = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras lets the next onCreate's null check install the new instance's
        // extras.
        savedStateViewModelStore?.a = null
    }

    /**
     * A new wrapping factory is built on every read, delegating to the superclass default.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultProviderFactory = super.defaultViewModelProviderFactory
            val entryPoint =
                h1_2.b(
                    em.a_2.a_3::class.java,
                    this
                ) as em.a_2.a_3
            val entryPointFactories = entryPoint.a()
            return em.b_2(
                entryPointFactories.a,
                defaultProviderFactory,
                entryPointFactories.b
            )
        }

    @JvmField
    var savedStateViewModelStore: fm.f_2? = null

}
