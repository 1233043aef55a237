/*
 * Gives the fragment a component manager that is built lazily and only once. It wraps the
 * fragment's context and layout inflater so lookups reach that component, and injects the fragment
 * through ReportInjector on whichever onAttach runs first. The default view-model factory is
 * wrapped around the base one.
 */
package report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base of ReportPostFragment: builds its component manager lazily and injects the
 * fragment through ReportInjector on the first attach.
 */
public abstract class BaseReportPostFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injectionRequired;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** The hosting MainActivity, or null under any other activity. */
    @Nullable
    public abstract MainActivity hostActivity();

    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists; the inner test stops two threads
        // that both saw null from each creating one.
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
        // With no base context this returns null, unless injectionRequired was set by an earlier
        // ensureComponentContext; in that case the stored wrapper is handed out.
        if (super.getContext() == null && !injectionRequired) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Runs once: later calls from either onAttach or from getContext reuse the first wrapper
        // and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionRequired = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        // Set before injecting, so the other onAttach overload, which also calls inject, does not
        // inject a second time.
        if (!injected) {
            injected = true;
            ((ReportInjector) generatedComponent()).inject((ReportPostFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper was made from.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
