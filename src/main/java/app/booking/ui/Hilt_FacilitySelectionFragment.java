package app.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base for FacilitySelectionFragment. The component manager and context wrapper are each created
 * once, and the attach steps run only while injected is false.
 */
public abstract class Hilt_FacilitySelectionFragment extends BaseFragment implements im.b_2 {
    /**
     * Volatile for the double-checked lock in generatedComponent. Without it, a thread could see a
     * partly built manager.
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
        // No host context and no flag means null. Otherwise the wrapper is created on demand and
        // returned.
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
            componentContext = new fm.h_2(baseContext, this);
            hasHiltContext = cm.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Set first, so the second onAttach overload in the same attach skips this block.
            injected = true;
            // Only the casts and the null check are done here; nothing is injected.
            FacilitySelectionFragment_GeneratedInjector injector = (FacilitySelectionFragment_GeneratedInjector) generatedComponent();
            FacilitySelectionFragment fragment = (FacilitySelectionFragment) this;
            injector.getClass();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets its own new wrapper on every call. componentContext is not reused
        // here.
        return inflater.cloneInContext(new fm.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when fm.e_2.b of the existing wrapper is this activity.
        androidx.core.view.j1_2.b(componentContext == null || fm.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Only the casts and the null check are done here; nothing is injected.
            FacilitySelectionFragment_GeneratedInjector injector = (FacilitySelectionFragment_GeneratedInjector) generatedComponent();
            FacilitySelectionFragment fragment = (FacilitySelectionFragment) this;
            injector.getClass();
        }
    }
}
