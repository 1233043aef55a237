/*
 * Formats a deferred log message around a single string, chosen by kind. Kind 0 carries the
 * changed preference key that AccountPreferenceListener queues, kind 1 a post editor amount, and
 * any other kind an encoding failure.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;
import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

public final class PreferenceKeyLogSupplier implements Function0 {
    public final int kind ;
    public final String key ;
  
    public PreferenceKeyLogSupplier(String key, int kind ) {
        this.kind = kind;
        this.key = key;
    }
    

    @Override 
    public final Object invoke() {
    
        switch (this.kind) {
        case 0 : 
        
            int i = MainActivity.LOG_CODE;
    
            return StringLogFormatter.format ( 
               "sharedPreferenceListener: key = " , 
       
               this.key) 
               ;
            
          
        case 1 :
            return StringLogFormatter.format (
              "PostEditorScreen: LaunchedEffect: nonZeroAmount = " , 
              this.key) ;
    
      
        default : 
        
            // The key goes between an opening text and a closing text rather than after a single
            // prefix.
            return KeyBuilder.join("getEncodedUsername: Failed to encode input (", key, ")." ) ;

        }

    }
}
