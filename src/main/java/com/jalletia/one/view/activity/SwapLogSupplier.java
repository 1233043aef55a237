/*
 * Returns a fixed log string for field 0 and for any field other than 0 and 1, and Unit for field
 * 1. This lets one class act as either a message supplier or a no-op callback.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwapLogSupplier implements Function0 {
    public final int field ;

    public SwapLogSupplier(int field) {
        this.field = field;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

      switch (this.field ) {
          
            case 0 :
            
                return "swapFragment: adding new fragment" ;
        
            case 1: 
                
                return Unit.INSTANCE ;
         
             default : 
        
                return "AuthenticationCallback.onAuthenticationFailed:" ;
            
        }

    }
}
