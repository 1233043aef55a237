package com.jalletia.one.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.GeneratedComponentHolder
import app.view.bridge.JalletiaActivity
import app.viewmodel.ActivityComponentContext
import app.viewmodel.ComponentViewModelFactory
import app.viewmodel.ComponentViewModelProviderFactory
import app.viewmodel.SavedStateViewModelStore
import java.util.Objects
import view.viewmodelid.ViewModelIdHolder

abstract class InjectableActivity : JalletiaActivity(), GeneratedComponentHolder {

    @JvmField
    var viewModelHolder: SavedStateViewModelStore? = null

    /**
     * Volatile is required for the double-checked locking below, so other threads see a fully
     * built manager.
     */
    @Volatile
    @JvmField
    var componentManager: fm.a_2? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false


    /**
     * Registered in init so the listener is in place before onCreate runs.
     */
    init {
        addOnContextAvailableListener(ContextAvailableListener(this))
    }


    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the superclass factory; requireNonNull throws NullPointerException if the superclass
     * returns null.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val superFactory: ViewModelProvider.Factory? = super.getDefaultViewModelProviderFactory()
        val entryPoint: em.a_2.c_2 =
            (androidx.datastore.preferences.protobuf.h1_2.b(em.a_2.a_3::class.java, this) as em.a_2.a_3).a()

        return ComponentViewModelProviderFactory(
            entryPoint.a,
            Objects.requireNonNull(superFactory),
            entryPoint.b
        )
    }

    // Creates the component manager once, guarded by double-checked locking
    fun getComponentManager(): fm.a_2 {
        if (componentManager == null) {
            synchronized(lock = componentLock) {
                if (componentManager == null) {
                    componentManager = fm.a_2(this)
                }
            }
        }
        // Never null here, because the block above assigns it.
        return componentManager!!
    }

    open fun inject() {
        // The flag makes injection run at most once per instance. It is not guarded by a lock.
        if (!injected) {
            injected = true
            val component: ActivityComponent = generatedComponent() as ActivityComponent
            // Assumes every concrete subclass is a BaseActivity; any other subclass throws
            // ClassCastException.
            val activity: BaseActivity = this@InjectableActivity as BaseActivity
            component.injectActivity(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the application is not a GeneratedComponentHolder, viewModelHolder stays null.
        when (application) {

            is GeneratedComponentHolder -> {

                val componentContext: ActivityComponentContext = getComponentManager().d

                val viewModelStoreOwner: JalletiaActivity = componentContext.owner
                val factory = ComponentViewModelFactory(componentContext.factory)
                val vmProvider = ViewModelIdHolder(
                    viewModelStoreOwner.viewModelStore, factory,
                    viewModelStoreOwner.defaultViewModelCreationExtras
                )

                // The key uses ViewModelProvider's default-key format, so the same retained
                // instance is returned on recreation.
                val genVm: ActivityComponentContext.ComponentViewModel = vmProvider[
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:${ActivityComponentContext.ComponentViewModel::class.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    }",
                    ActivityComponentContext.ComponentViewModel::class
                ] as ActivityComponentContext.ComponentViewModel

                // hand the retained holder this activity's default creation extras
                val vmHolder: SavedStateViewModelStore = (genVm).handle
                this.viewModelHolder = vmHolder

                // Extras already present are kept; the holder only takes this activity's extras
                // when none are set.
                if (vmHolder.extras == null)
                    vmHolder.extras = defaultViewModelCreationExtras

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing on destroy means the next onCreate installs fresh extras instead of the
        // destroyed activity's.
        viewModelHolder?.extras = null
    }
}
