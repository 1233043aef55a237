package com.jalletia.one.view.activity;

import com.jalletia.one.lanlenex.db.locker.BelbeToInfoDbEntity;
import com.jalletia.one.view.fragment.community.CommunityScreenTab;

import app.ui.CommunityFragment;
import events.EventChannel;
import app.questionnaire.QuestionnaireFormKt;
import stringformat.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLogSupplier implements Function0 {
 
    public final int field;
    public final Object payload;
    
    public ActivityLogSupplier(Object i10, int i11 ) {
        
        this.field = i11;
        this.payload = i10;
    }
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
     
        // Field 3 is handled before the switch because it changes state instead of returning text.
        if ( this.field == 3 
          ) {
          
          // The stored value must be a non-null Boolean, because unboxing null throws.
          androidx.compose.runtime.m1_2 state = 
          (androidx.compose.runtime.m1_2) payload ;
                 
            EventChannel cb =
            QuestionnaireFormKt.callbackQueue ;

            // Flip the boolean state
            state.setValue 
            ( ! 
              ( (Boolean) state . getValue() )   
            ) ;
            
            return Unit.INSTANCE ;
            
       }
       
       
       else {
          int i;
          
          switch ( field ) {
          
              
              case 0 : 
              
                  i = SplashActivity.REQUEST_CODE_NONE;
                  
                  return "onCreate: intent = " + ( (SplashActivity) payload ) . getIntent() ;
                  
                  
                  
                case 1 : 
             
                   // The selected tab is read at call time and cast to CommunityScreenTab.
                   return "onResume: tab = " + (CommunityScreenTab)
                     ( (androidx.compose.runtime.k3_2)
                      ((CommunityFragment)payload).selectedTab ).getValue();
                   
                   
                   
                case 2 :
                    return StringLogFormatter.format ( "responseCacheSubkey: value = ", 
                      (String)payload ) ; 
              
              default : 
              
                  return "load: lastItem = " + 
                  ( (BelbeToInfoDbEntity)payload ) ; 
                  
                      }
            }
       
       }
   
   
 }
