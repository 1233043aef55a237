/*
 * Abstract fragment that builds a Hilt FragmentComponentManager on demand, wraps the host context
 * through it, and injects the concrete fragment on its first attach. Both onAttach overloads call
 * ensureComponentContext before injecting, so the wrapper exists before generatedComponent is
 * used. They share the injected flag, so whichever runs first performs injection and the other
 * skips it. The concrete subclass must be a TermsAndConditionsFragment, because injection casts
 * this to that type.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment that lazily creates its component manager and injects the fragment on first attach.
 */
public abstract class HiltFragmentAlt extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injectionRequired;
    /**
     * volatile lets the unlocked null check in generatedComponent see a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Double-checked locking: the outer check avoids taking componentLock once the manager exists,
     * and the inner check stops two threads that both saw null from building two managers.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Returns the wrapping context; null while detached unless the context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injectionRequired) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Hands this fragment and the superclass's default factory to HiltViewModelFactories.create
     * and returns the factory it builds, on every call.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Does its work only once: the first call builds the wrapper and reads injectionRequired from
     * the current super context, and later calls keep both, even after the fragment reattaches.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionRequired = FragmentContextFixFlags.isFragmentContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Casting this to TermsAndConditionsFragment throws ClassCastException if some other
            // subclass extends this class.
            TermsAndConditionsFragment_GeneratedInjector termsAndConditionsFragmentGeneratedInjector = ((TermsAndConditionsFragment_GeneratedInjector) generatedComponent());
            termsAndConditionsFragmentGeneratedInjector.injectTermsAndConditionsFragment((TermsAndConditionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone whose context wraps the superclass inflater through
        // FragmentComponentManager, so views inflated with it see this fragment's wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Guards against a retained fragment being attached to a different activity.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on a first attach, while componentContext is still null, and otherwise
        // requires the activity found from the stored wrapper to be the same instance as the new
        // one.
        boolean assertion =
                componentContext == null || FragmentComponentManager.findActivity(componentContext)
                        == activity;
        Preconditions.checkState(assertion,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            TermsAndConditionsFragment_GeneratedInjector termsAndConditionsFragmentGeneratedInjector = ((TermsAndConditionsFragment_GeneratedInjector) generatedComponent());
            termsAndConditionsFragmentGeneratedInjector.injectTermsAndConditionsFragment((TermsAndConditionsFragment) this);
        }
    }
}
