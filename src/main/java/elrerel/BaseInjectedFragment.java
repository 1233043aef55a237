/*
 * Base for a Hilt-managed fragment that builds a single FragmentComponentManager on first use and
 * hands out a Hilt ContextWrapper in place of the host context. Both attach callbacks run
 * initContextWrapper, which caches the wrapper and the contextReady flag that getContext reads
 * afterwards. On the first attach it casts the component to ComponentEntryPoint and itself to
 * FmRecurringExtensionTimeFragment, and the injected flag keeps that step to one run across both
 * onAttach overloads. The layout inflater and the default ViewModel factory are routed through
 * Hilt helpers bound to this fragment.
 */
package elrerel;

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

public abstract class BaseInjectedFragment extends BaseFragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Set before the cast step, so whichever onAttach overload runs second skips it.
    */
   public boolean injected;
   /**
    * Taken from FragmentGetContextFix; when true, getContext keeps returning the cached wrapper
    * after super.getContext() turns null.
    */
   public boolean contextReady;

   public BaseInjectedFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Double-checked locking: the volatile field and componentLock make sure one FragmentComponentManager is created
    * per fragment, even across threads.
    */
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With contextReady false, a fragment whose host context is gone reports null instead of a
      // stale wrapper.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is handed to Hilt's DefaultViewModelFactories, which returns the
      // factory used for this fragment's ViewModels.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      // Only the first call with no wrapper sets both fields; later calls keep the first wrapper
      // and contextReady value.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         // Even without injection the casts throw ClassCastException if the component is not a
         // ComponentEntryPoint or this is not an FmRecurringExtensionTimeFragment.
         this.injected = true;
         // Nothing is injected; the casts only check the component and fragment types.
         ComponentEntryPoint entryPoint = (ComponentEntryPoint)this.generatedComponent();
         FmRecurringExtensionTimeFragment fragment = (FmRecurringExtensionTimeFragment)this;
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones with a new ContextWrapper, and the host's inflater is left unchanged.
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return cloned;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The condition holds when no wrapper exists yet, or when FragmentComponentManager.findActivity gives back this same
      // activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Reached only when the check passes; a repeat attach to the same activity keeps the
      // existing wrapper.
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; the casts only check the component and fragment types.
         ComponentEntryPoint entryPoint = (ComponentEntryPoint)this.generatedComponent();
         FmRecurringExtensionTimeFragment fragment = (FmRecurringExtensionTimeFragment)this;
      }

   }
}
