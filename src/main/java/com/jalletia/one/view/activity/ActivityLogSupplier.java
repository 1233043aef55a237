/*
 * Invoked as a Function0, it either toggles a Compose boolean state or builds a log message,
 * chosen by the integer field. Field 3 flips the state and returns Unit. Fields 0, 1, 2 and any
 * other value build a message from a payload that must be of the class that branch casts to:
 * SplashActivity, CommunityFragment, String or BelbeToInfoDbEntity.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.lanlenex.db.locker.BelbeToInfoDbEntity;
import com.jalletia.one.view.fragment.community.CommunityScreenTab;

import app.ui.CommunityFragment;
import rx.EventChannel;
import app.questionnaire.QuestionnaireFormKt;
import strings.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ActivityLogSupplier implements Function0 {
 
    public final int field;
    public final Object payload;
    
    public ActivityLogSupplier(Object payload, int field ) {
        
        this.field = field;
        this.payload = payload;
    }
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
     
        // Field 3 is handled before the switch. Every other value, including negatives, goes to
        // the switch below.
        if ( this.field == 3 
          ) {
          
          // The value is cast to Boolean and negated, which unboxes it. True becomes false and
          // false becomes true, and a null value throws NullPointerException.
          MutableState state = 
          (MutableState) payload ;
                 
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
             
                   // Reads the selected tab state's value when invoke runs, so the message shows
                   // the tab current at logging time, not at construction.
                   return "onResume: tab = " + (CommunityScreenTab)
                     ( (MutableState)
                      ((CommunityFragment)payload).getSelectedTab() ).getValue();
                   
                   
                   
                case 2 :
                    return StringLogFormatter.format ( "responseCacheSubkey: value = ", 
                      (String)payload ) ; 
              
              default : 
              
                  // String concatenation uses the entity's toString, or appends "null" when the
                  // payload is null.
                  return "load: lastItem = " + 
                  ( (BelbeToInfoDbEntity)payload ) ; 
                  
                      }
            }
       
       }
   
   
 }
