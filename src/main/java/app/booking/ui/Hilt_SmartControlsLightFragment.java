package app.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base for SmartControlsLightFragment. It creates the component lazily, wraps the context once,
 * and injects exactly once across both onAttach overloads.
 */
public abstract class Hilt_SmartControlsLightFragment extends BaseFragment implements im.b_2 {
    /**
     * Volatile because generatedComponent reads it outside the lock before the double check.
     */
    public volatile fm.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public fm.h_2 componentContext;
    public boolean hasHiltContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fm.e_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once the wrapper exists and the flag is true, the wrapper is returned even when the host
        // context is gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return em.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            // Built once and never reset here, so a later attach keeps this first wrapper.
            // onAttach(Activity) checks for that.
            componentContext = new fm.h_2(baseContext, this);
            hasHiltContext = cm.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Flag first, so the injector runs once even though both onAttach overloads reach this
            // point.
            injected = true;
            ((SmartControlsLightFragment_GeneratedInjector) generatedComponent()).injectSmartControlsLightFragment((SmartControlsLightFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new fm.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        androidx.core.view.j1_2.b(componentContext == null || fm.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SmartControlsLightFragment_GeneratedInjector) generatedComponent()).injectSmartControlsLightFragment((SmartControlsLightFragment) this);
        }
    }
}
