/*
 * Base activity that wires Hilt injection. A lazily created ActivityComponentManager supplies the
 * generated component, and inject() hands that component this activity at most once. A
 * context-available listener is registered at construction. onCreate binds the manager's
 * SavedStateHandleHolder when the application is itself a component manager, and onDestroy clears
 * it.
 */
package com.jalletia.one.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import app.view.bridge.JalletiaActivity
import java.util.Objects
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

abstract class InjectableActivity : JalletiaActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var viewModelHolder: SavedStateHandleHolder? = null

    /**
     * Volatile, so the unlocked first null check in getComponentManager sees a fully published
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    /**
     * Monitor for the second, locked null check in getComponentManager.
     */
    @JvmField
    val componentLock = Any()

    /**
     * Set before injecting, so repeated inject() calls do nothing; it is not guarded by
     * componentLock.
     */
    @JvmField
    var injected = false


    init {
        addOnContextAvailableListener(DependencyInjectionListener(this))
    }


    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val superFactory: ViewModelProvider.Factory? = super.defaultViewModelProviderFactory
            // requireNonNull throws if the superclass gives no factory; otherwise Hilt's activity
            // factory wraps it.
            return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(superFactory))
        }

    // Creates the component manager once, guarded by double-checked locking
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock = componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    open fun inject() {
        if (!injected) {
            injected = true
            val component: ActivityComponent = generatedComponent() as ActivityComponent
            // Requires every concrete subclass to be a BaseActivity, or this cast throws
            // ClassCastException.
            val activity: BaseActivity = this@InjectableActivity as BaseActivity
            component.injectActivity(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the application is not a GeneratedComponentManager, viewModelHolder stays null.
        when (application) {

            is GeneratedComponentManager<*> -> {

                // hand the retained holder this activity's default creation extras
                val vmHolder: SavedStateHandleHolder = getComponentManager().savedStateHandleHolder
                this.viewModelHolder = vmHolder

                // A holder that is still valid keeps the extras it already has; only an invalid
                // one gets new ones.
                if (vmHolder.isInvalid)
                    vmHolder.setExtras(defaultViewModelCreationExtras)

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The null check covers activities for which onCreate never set the holder.
        viewModelHolder?.clear()
    }
}
