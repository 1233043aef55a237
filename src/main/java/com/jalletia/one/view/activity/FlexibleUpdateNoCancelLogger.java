/*
 * Supplies a fixed log message for the flexible update path when there is no earlier canceled
 * flexible update. It holds no state, so one instance can be reused.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class FlexibleUpdateNoCancelLogger implements Function0 {
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
      
         int i = SplashActivity.REQUEST_CODE_NONE;
        
         return "handleFlexibleUpdate: no previously canceled flexible update" ;
    } 
}
