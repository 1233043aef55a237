/*
 * Defers a log message about login, navigation arguments, listing refresh, a paging key, a
 * promotion, the current account or a booking until invoked. The integer field selects which one,
 * and each branch casts the payload to its own class, so a mismatch fails only at invoke time.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.community.model.PromotionInfo;
import com.jalletia.one.facility.model.BookingDetailsRequest;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import app.account.MiscUtilsKt;
import androidx.navigation.NavHostController;
import strings.AccountLogFormatter;
import app.community.ui2.PostDetailFragment;
import app.ble.ui.StringUtils;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;

/**
 * field picks the payload type: SplashActivity, NavHostController, PostDetailFragment, Long,
 * PromotionInfo, AccountSwitcherDelegate, or BookingDetailsRequest for any other value.
 */
public final class DetailsLogSupplier implements Function0 {
    public final int field;
    public final Object payload;

    public DetailsLogSupplier(Object payload, int field) {
        
        this.field = field;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.field) {
        
            case 0 : 
             
                // Reads the splash activity's decryptionPending field directly when invoked.
                return StringUtils.appendBool
                 ( "login: loginPromptShown = " , 
                    (
                      ( (SplashActivity) payload)
                    ).decryptionPending ) 
                  ;
                  
            
        
            case 1: {
            
                // getCurrentBackStackEntry returns null when the back stack is empty. The message
                // then ends with "null" through String.valueOf, and no arguments are read.
                NavBackStackEntry navBackStackEntry = 
                  ((NavHostController) payload).getCurrentBackStackEntry();
                
            
                // The destination's argument map is converted with toMap and rendered as text in
                // the message.
                return "ScreenContent: arguments = " + 
                  
                  String.valueOf( navBackStackEntry==null ? 
                       null : 
                
                     MapsKt.toMap(
                      navBackStackEntry.getDestination().getArguments()
                    ) )
                    
                    ;
            }
            
            case 2:
                 
                return StringUtils.appendBool
                  ("fragmentResultListener: shouldListingRefresh = " , 
                    (
                      (PostDetailFragment)payload 
                    ).getShouldRefresh() ) 
                  ;
            
            case 3 :
            
                // Casting a null payload to Long succeeds, so null is passed on to the formatter
                // rather than failing here.
                return AccountLogFormatter.format (
                   "getRefreshKey: key = ", (Long) payload ) ;
            
            case 4 : 
            
                return "initDetails: redeemedPromo = " + (PromotionInfo)this.payload ;
            
            case 5 : 
            
            // findCurrentAccount is called on the delegate at invoke time, and its result goes to
            // the account formatter.
            return 
              
              MiscUtilsKt.appendAccountInfo (
                 "setCurrentAccount: currentAccount = ",
                  (
                    (
                      (AccountSwitcherDelegate)  payload)
                    ).findCurrentAccount()
             ) ;
            
           
            default :
        
                // Any field outside 0 to 5, including negatives, lands here and needs a
                // BookingDetailsRequest payload.
                return ("confirmBooking: booking = " + (BookingDetailsRequest)this.payload ) ;


        }
    }
}
