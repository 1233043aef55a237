/*
 * Gives PdfViewerFragment Hilt field injection. On the first attach, the fragment's component is
 * built lazily under a lock, cast to PdfInjector and asked to inject the fragment. getContext and
 * the layout inflater hand out wrappers made by FragmentComponentManager, so lookups and inflated
 * views reach the component. The injected flag keeps injection to one run, whichever onAttach
 * overload comes first. ViewModels come from Hilt's factory, which falls back to the base
 * fragment's factory.
 */
package app.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base used only by PdfViewerFragment. The injection step casts this to that type, so
 * any other subclass fails on its first attach.
 */
public abstract class ScreenFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that reads it outside componentLock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so callers racing here build only one
        // manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the fix flag was disabled; then the
        // wrapper kept from an earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // The wrapper and the flag are set once, from the first host context seen; later calls
        // keep them.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before injecting, so the other onAttach overload, which also runs on
        // attach, skips injection.
        if (!injected) {
            injected = true;
            // Injects the fields of PdfViewerFragment, the only subclass.
            PdfInjector component = (PdfInjector) generatedComponent();
            component.inject((PdfViewerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapped for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A repeated attach is allowed only to the same activity the existing wrapper was made
        // for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Injects the fields of PdfViewerFragment, the only subclass.
            PdfInjector component = (PdfInjector) generatedComponent();
            component.inject((PdfViewerFragment) this);
        }
    }

}
