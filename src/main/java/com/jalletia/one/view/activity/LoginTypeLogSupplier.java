/*
 * Builds one of five deferred log messages chosen by kind, each from a payload of the class that
 * branch casts to. Nothing is computed until invoke runs, so each message shows the values current
 * at that moment.
 */
package com.jalletia.one.view.activity;

import android.net.Uri;

import com.jalletia.common.model.Resource;
import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.utils.LoginType;

import activities.ActivitiesFragment;
import androidx.navigation.NavHostController;
import strings.StringLogFormatter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;

/**
 * kind picks the payload type: LoginType, Uri, Resource, NavHostController, or InitializationResponse
 * for any other value.
 */
public final class LoginTypeLogSupplier implements Function0 {
    
    public final int kind ;
    public final Object payload ;

    
    public LoginTypeLogSupplier(Object payload, int kind) {
      
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
    
        switch ( this.kind ) {
        
        case 0 : {
        
            int i = SplashActivity.REQUEST_CODE_NONE;
            
            return "login: loginType = " + ((LoginType)this.payload);
        }
             
        case 1 : 
        
            return ("galleryLauncher: uri = " + (Uri)this.payload) ;
                
        case 2 : {

            Resource resource = (Resource)this.payload ;
            List<Integer> tabPositions = ActivitiesFragment.TAB_POSITIONS ;
            
            // Only the resource's status is logged, not its data.
            return "fetchInitializationData: status = " + resource.getStatus() ;
        }
          
        case 3 : {
           
           // When there is no current back stack entry, the formatter receives null instead of a
           // route.
           NavBackStackEntry s = 
             ((NavHostController) this.payload).getCurrentBackStackEntry();
           
            return StringLogFormatter.format ( 
              "ScreenContent: route = " , 
              s ==null? null :  s.getDestination().getRoute() ) 
              ;
        }
         
          // Any kind other than 0 to 3, including negatives, expects an InitializationResponse
          // payload.
          default : 
           
            return "setCurrentAccount: initData = " + ((InitializationResponse)payload);
            
        }
        
         
    
    }
}
