/*
 * Returns one of four fixed log strings chosen by kind. Only kind 0 reads live data, and any kind
 * above 2 or below 0 gives the account error message.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class StatusBarLogSupplier implements Function0 {
    
    public final int kind ;
    
    public StatusBarLogSupplier (int kind) {
      
        this.kind = kind;
        
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        switch ( this.kind ) {
        
            case 0 : 
                
                // The value logged is BaseActivity.actionBarHeight, read at invoke time, so it
                // reflects that static field's current value.
                return IntLogFormatter.format ( BaseActivity.actionBarHeight, "onSystemUiVisibilityChange: statusBarHeight = " ) ;
            
            case 1:
                
                return "handleOnBackPressed: Webpage is idle or BACK is allowed while refreshing/loading. Processing BACK..." ;
            
            case 2 :
                
                return "linkTenant: Success!" ;
      
            default:
        
                return "onAccountError: Switching back to previous account..." ;
            
        } 
        

    } 
}
