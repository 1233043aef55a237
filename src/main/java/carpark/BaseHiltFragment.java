/*
 * Gives a fragment a lazily built Hilt component manager, a context wrapper made from the host
 * context, a view-model factory from HiltViewModelFactories and a layout inflater cloned onto a
 * wrapped context. Both onAttach overloads build the wrapper first and then, on the first attach
 * only, fetch the component. After that, getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host one.
 */
package carpark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFallback;
   public ContextWrapper componentContext;
   public boolean injected = false;

   /**
    * Double-checked locking creates one FragmentComponentManager even if threads race. The volatile field
    * makes a manager built on one thread visible to the others.
    */
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   /**
    * Returns null only when the host context is null and the fallback flag is off. Otherwise it
    * returns the wrapper, building it on the first call.
    */
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFallback) {
         return (Context)null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The body runs once per instance, so the wrapper and the flag keep the values taken from the
    * first host context seen.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFallback = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
      }

   }

   /**
    * If a wrapper already exists, its activity must be the one now attaching. A fragment
    * reattached to a different activity fails checkState instead of keeping a wrapper bound to the
    * old one.
    */
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The injected flag is shared by both overloads, so the component lookup happens once
      // however attach is reached.
      if (!this.injected) {
         this.injected = true;
         // Checks the component and fragment types; no members are injected.
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         CarparkAvailabilityFragment fragment = (CarparkAvailabilityFragment)this;
         injector.getClass();
      }

   }

   /**
    * Unlike the Activity overload, this one does not check that an existing wrapper belongs to the
    * new context.
    */
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         CarparkAvailabilityFragment fragment = (CarparkAvailabilityFragment)this;
         injector.getClass();
      }

   }

   /**
    * Views inflated through the returned inflater get the wrapped context; cloneInContext returns
    * a new inflater and leaves the parent one unchanged.
    */
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      Context wrapper = (Context)(FragmentComponentManager.createContextWrapper(inflater, this));
      return inflater.cloneInContext(wrapper);
   }

   public BaseHiltFragment() {
      super();
   }
}
