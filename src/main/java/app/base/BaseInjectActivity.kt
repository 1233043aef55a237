package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jalletia.one.view.activity.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the lazily created component manager and routes the default view-model factory through an
 * entry point fetched for this activity.
 */
abstract class BaseInjectActivity : BaseActivity(), GeneratedComponentManager<Any> {

    // injected and componentLock are InjectableActivity's.

    @Volatile
    @JvmField
    var cachedComponentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(HidAlertInjectorCallback(this))
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second read under componentLock ensures only one ActivityComponentManager is ever created.
     */
    fun componentManager(): ActivityComponentManager =
        cachedComponentManager ?: synchronized(componentLock) {
            cachedComponentManager ?: ActivityComponentManager(this)
                .also { cachedComponentManager = it }
        }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only wired when the application implements GeneratedComponentManager; otherwise
        // savedStateViewModelStore stays null.
        if (application is GeneratedComponentManager<*>) {
            // The retained holder, as ActivityComponentManager hands it out.
            val savedStateHandleHolder: SavedStateHandleHolder =
                componentManager().savedStateHandleHolder
            savedStateViewModelStore = savedStateHandleHolder
            // Hand the activity's creation extras to the retained holder if it has none yet.
            if (savedStateHandleHolder.isInvalid) {
                savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing the extras lets the next onCreate's null check install the new instance's
        // extras.
        savedStateViewModelStore?.clear()
    }

    /**
     * A new wrapping factory is built on every read, delegating to the superclass default.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultProviderFactory = super.defaultViewModelProviderFactory
            return DefaultViewModelFactories.getActivityFactory(this, defaultProviderFactory)
        }

    @JvmField
    var savedStateViewModelStore: SavedStateHandleHolder? = null

}
