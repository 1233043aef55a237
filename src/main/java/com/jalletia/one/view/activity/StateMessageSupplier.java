/*
 * Builds deferred log messages about a resource, a security type, a connection event, a color
 * scheme, compression input or a scan result, chosen by kind. Kind 5 instead runs another
 * Function0 and returns Unit. Any kind above 6 or below 0 logs the selectedAhus of an ad hoc
 * extension fragment.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.mobileaccess.MobileAccessConnectionListener;
import com.jalletia.one.view.utils.SecurityGuardManager;
import com.jalletia.one.viewxt.ScanResult2;

import app.network3.ListLogFormatter;
import strings.StringLogFormatter;
import auth.coroutines.ToStringHelpers;
import app.ui3.ColorSchemeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import elrerel.NewAdHocExtensionFragment;

public final class StateMessageSupplier implements Function0 {
    public final int kind ;
    public final Object payload ;
    
    public StateMessageSupplier( Object payload, int kind ) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            
            case 0 : 
            
                int logCode3 = MainActivity.LOG_CODE ;
            
                return ToStringHelpers.concatResource("checkEbUserResponse: resource = ", (Resource) this.payload);
                
            case 1 : 
                
                // A null payload appears as "null" through concatenation instead of failing.
                return "setupState: securityType = " + (SecurityGuardManager.SecurityType)this.payload ;

            case 2 :
                
                return "onConnectionOpened: evtType = " + ((MobileAccessConnectionListener.ConnectionEvtType)this.payload) ;
            
            case 3 :
                
                return "JalletiaOneDefaultTheme: alertDialogColorScheme = " + (ColorSchemeState)this.payload ;
                
            case 4 :
                
                return StringLogFormatter.format( "compress: orig = ", (String) this.payload ) ;
            
            // The wrapped function's return value is discarded and Unit is returned either way. A
            // null payload throws NullPointerException.
            case 5 :
             
                ((Function0)payload).invoke();
                  
                return Unit.INSTANCE ;
            
            case 6 : 
                
                return "registerBarcodeScanner: QR code = " + ((ScanResult2)this.payload) ;
            
            default:
                
                // This formatter takes the list first and the prefix second, the opposite order to
                // StringLogFormatter.
                return ListLogFormatter.appendList(
                (
                  (NewAdHocExtensionFragment)this.payload
                ).getSelectedAhus(),
                "setupUnit: selectedAhus = "
                )
                ;
        }
        
         
    }
}
