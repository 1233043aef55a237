/*
 * Either logs a resource or response, or starts a recurring extension request, depending on
 * switchingField. Each value other than 0 and 1 takes the default branch. That branch builds a
 * request from the fragment, submits it through the fragment's view model, and observes the
 * returned LiveData with a ResultHandler bound to the fragment's view lifecycle.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel;

import elrerel.NewRecurringExtensionFragment;
import app.inject.ResultHandler;
import auth.coroutines.ResponseStringHelpers;
import auth.coroutines.ToStringHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ResourceRefreshAction implements Function0 {
    public final int switchingField ;
    public final Object payload ;

    
    public ResourceRefreshAction(Object payload, int switchingField) {
        this.switchingField = switchingField;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // The default label comes first in the source, but Java still matches cases 0 and 1 before
        // falling back to it. The default branch returns, so it never falls through into case 0.
        switch (this.switchingField) {
             
            default:
                
                // The request is built and submitted before the lifecycle owner check, so it is
                // sent even when no observer ends up attached.
                LiveData result = 
                 ((ObtaVoViewModel) ((NewRecurringExtensionFragment)(this.payload)).getObtaVoViewModel())
                    .requestElreRel ( (
                      (NewRecurringExtensionFragment)(this.payload)).buildExtensionRequest()
                    ) 
                    ;
                
                ResultHandler handler = 
                    new ResultHandler( 
                      (NewRecurringExtensionFragment)payload , 1) ;
                // The method reference adapts the handler to the LiveData Observer interface.
                Observer f = handler::invoke ;
              
                
                // This LiveData holds null while the fragment has no view, for example before
                // onCreateView or after onDestroyView.
                LifecycleOwner wl = (LifecycleOwner)
                (
                (NewRecurringExtensionFragment)payload).
                getViewLifecycleOwnerLiveData ().
                getValue()
                ;
                // Observe only while a view lifecycle owner exists
                if ( wl != null ) {
                    // Binding to the view lifecycle removes the observer when the view is
                    // destroyed, even if the fragment itself lives on.
                    result . observe ( wl , f) ;
                }
                
                return Unit.INSTANCE ;
                
            case 0: 
                
                int i = SplashActivity.REQUEST_CODE_NONE;
                
                return ToStringHelpers.concatResource (
                   "refreshToken: resource = ", 
                   (Resource) this.payload
                )
                   ; 
        
                 
                
            case 1:
                
                return ResponseStringHelpers.concatResponse
                  ("updateUserProfile: response = ", (Response) this.payload) ;

          
        }
        
    } 
}
