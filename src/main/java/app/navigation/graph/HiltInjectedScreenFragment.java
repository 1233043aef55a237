/*
 * Gives QuestionnaireFragment its Hilt wiring: a lazily built fragment component, a context
 * wrapped by that component, the Hilt view-model factory, and one-time member injection. The
 * component is made on the first generatedComponent call and the wrapped context on the first
 * ensureInjected call. Both onAttach overloads run ensureInjected before injecting, so the wrapped
 * context exists by then. The injected flag limits injection to one run per instance, even if both
 * overloads run or the fragment attaches again.
 */
package app.navigation.graph;

import surveys.QuestionnaireFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base for QuestionnaireFragment: component holder, wrapped context, view-model factory
 * and member injection on attach. */
public abstract class HiltInjectedScreenFragment extends BaseFragment
        implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper injectedContext;

    public boolean contextInjected;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller inside componentLock creates the manager,
        // and later callers skip the lock entirely.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the fix flag is false; otherwise it
        // returns the wrapped context, creating it on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureInjected();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjected() {
        if (injectedContext == null) {
            injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context here, and it later lets getContext keep
            // returning the wrapped context after the base context is gone.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((QuestionnaireFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity from the one the existing
        // wrapper was built from; while no wrapper exists yet, the check passes.
        Preconditions.checkState(injectedContext == null
                        || FragmentComponentManager.findActivity(injectedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureInjected();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((QuestionnaireFragment) this);
        }
    }
}
