package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base for ExtensionListFragment only. The attach cast of this fails for any other subclass.
 */
public abstract class BaseHiltFragmentC extends BaseFragment implements im.b_2 {
    public volatile fm.e_2 componentManager;
    public final Object componentLock = new Object();
    public fm.h_2 componentContext;
    public boolean contextInjected;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can reach here, and the flag limits this block to the first.
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            ElreRelAdapter elreRelAdapter = (ElreRelAdapter) generatedComponent();
            ExtensionListFragment extensionListFragment = (ExtensionListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater. componentContext is not reused here.
        return layoutInflater.cloneInContext(new fm.h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        fm.h_2 hiltContextWrapper = componentContext;
        // Compared before initContext, so a second attach is checked against the first attach's
        // wrapper.
        androidx.core.view.j1_2.b(
                hiltContextWrapper == null || fm.e_2.b(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            ElreRelAdapter elreRelAdapter = (ElreRelAdapter) generatedComponent();
            ExtensionListFragment extensionListFragment = (ExtensionListFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and contextInjected is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while componentManager is null. Volatile lets the unlocked read
        // see the finished object.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fm.e_2(this); }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return em.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext =
                    new fm.h_2(super.getContext(), this);
            contextInjected = cm.a_2.a(super.getContext());
        }
    }
}
