/*
 * Abstract fragment that creates a Hilt FragmentComponentManager lazily, wraps the host context
 * through it, and injects the concrete fragment on the first attach only. Both onAttach overloads
 * build the wrapper through ensureComponentContext before asking generatedComponent for the
 * injector. They share the injected flag, so only the first overload to run injects. The subclass
 * must be a CommunityFragment, since injection casts this to that type.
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
public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injectionRequired;
    /**
     * Marked volatile so that the unlocked read in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * The first null check skips the lock once a manager exists; the second, inside componentLock,
     * keeps two threads that raced past the first from each creating a manager.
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
     * Every call builds a new factory by passing this fragment and the superclass's default
     * factory to HiltViewModelFactories.create.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both componentContext and injectionRequired are fixed by the first call made while
     * componentContext is null; later calls change nothing, even if the host context differs.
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
            // The cast to CommunityFragment throws ClassCastException when a subclass of another
            // type is attached.
            CommunityFragment_GeneratedInjector communityFragmentGeneratedInjector = ((CommunityFragment_GeneratedInjector) generatedComponent());
            communityFragmentGeneratedInjector.injectCommunityFragment((CommunityFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper, so inflated views see this
        // fragment's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Guards against a retained fragment being attached to a different activity.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet; after that, true only if the
        // wrapper's activity is the very activity now attaching.
        boolean assertion =
                componentContext == null || FragmentComponentManager.findActivity(componentContext)
                        == activity;
        Preconditions.checkState(assertion,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CommunityFragment_GeneratedInjector communityFragmentGeneratedInjector = ((CommunityFragment_GeneratedInjector) generatedComponent());
            communityFragmentGeneratedInjector.injectCommunityFragment((CommunityFragment) this);
        }
    }
}
