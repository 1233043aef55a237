/*
 * Builds a deferred log message chosen by kind. Kind 0 logs a splash activity's office centre id,
 * kind 1 a flow, kind 2 a booking fragment's payment flag, and any other kind a date.
 */
package com.jalletia.one.view.activity;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import app.booking.ui.BookingDetailsFragment;
import strings.LongLogFormatter;
import auth.coroutines.ToStringHelpers;
import app.ble.ui.StringUtils;

public final class CheckLoginLogSupplier implements Function0 {
        
    public final int kind ;
    public final Object payload ;
    
    public CheckLoginLogSupplier(Object payload, int kind) {
      
        this.kind = kind;
        this.payload = payload;
    }

    @Override 
    public final Object invoke() {
    
        switch ( this.kind ) {
        case 0 : 
        
            int i = SplashActivity.REQUEST_CODE_NONE;
           
            // The id is read from the auth repository when invoke runs, not when the supplier is
            // built, so it matches the repository at logging time.
            return LongLogFormatter.format (
                  ( (SplashActivity)  payload ).getAuthViewModel().getRepository().getOfficeCentreId() , 
                  "checkLoginStatus: officeCentreId = " ) 
                  ;
                
           case 1 : 
                // Only the flow's toString is used. Building the message does not collect the
                // flow.
                return "getPagedStaffStatusStream2: flow = " + 
                 (Flow)payload  ;
             
           
           case 2 :
             
             boolean spotted = 
             ( (BookingDetailsFragment)payload).getMakePaymentArg() ;
        
             
             return StringUtils.appendBool 
              ( "makePayment: makePayment = " , 
                
                spotted ) 
                ;
           
            default:
        
                // Any kind outside 0 to 2, including negatives, expects a Date payload.
                return ToStringHelpers.concatDate ( 
                 "setupDays: date = ", 
                  (Date)this.payload ) 
                  ;
     
        }

    }
}
