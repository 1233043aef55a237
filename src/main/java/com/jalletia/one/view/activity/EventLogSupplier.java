/*
 * Serves as a deferred log or action callback chosen by kind. Most kinds build a message from the
 * payload, while kind 2 turns on guest mode and leaves the login screen. AccountPreferenceListener
 * queues kind 0 with a MainActivity to log the current account after its watched preference
 * changes.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.common.model.OfficeCentreInfo;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import app.account.MiscUtilsKt;
import app.login.LoginFragment;
import app.session.UserPrefs;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import strings.StringLogFormatter;
import auth.coroutines.ResponseStringHelpers;
import auth.coroutines.ToStringHelpers;

/**
 * kind picks the payload type: MainActivity, Response, LoginFragment, SnapshotStateList,
 * OfficeCentreInfo, or Date for any other value. Kind 2 acts and returns Unit.
 */
public final class EventLogSupplier implements Function0 {

    public final int kind ;
    public final Object payload ;

    public EventLogSupplier (Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
    
        switch (this.kind ) {
           
            case 0 : {
                
                int i = MainActivity.LOG_CODE;
                
                // The account is looked up through the activity's profile view model when invoke
                // runs, so the message shows the account after the preference change.
                return MiscUtilsKt.appendAccountInfo(
                (
                 "sharedPreferenceListener: currentAccount = "
                 ),
                (
                ( (MainActivity)payload
                 )
                 .getUserProfileViewModel()
                 .getRepository()
                 .getCurrentAccount()
                    ) 
                  )
                ;
            }
            
            case 1 : 
            
                return ResponseStringHelpers.concatResponse
                ( 
                  "getLandlordList: response = ", 
                  (Response)
                   payload
                )
                ;
                
            case 2 : 
       
              // Guest mode is written to the fragment's preferences before finishToMain is called.
              UserPrefs.setGuestMode ( ( (LoginFragment)payload).getPreferences() , true ) ;
              ( (LoginFragment)payload).finishToMain() ;
                
                return Unit.INSTANCE ;
            
            case 3:
               
              // The list is rendered through string concatenation when invoked, so it shows the
              // contents at that moment.
              return "PostEditorScreen: LaunchedEffect: uploadedImages = "
                      + 
                 ( (SnapshotStateList) payload ) 
                 ;
                
            case 4 : 
                // A null OfficeCentreInfo sends null to the formatter instead of throwing.
                // Otherwise the building name is read.
                return StringLogFormatter.format ( "bind: eventOfficeCentre.buildingName = ", 
                ( (OfficeCentreInfo) payload )  ==null? 
                   null :
                   ( (OfficeCentreInfo) payload ) . getBuildingName() ) 
                  ;
                
            default : 
                // Any kind outside 0 to 4 expects a Date payload. This prefix starts with a space.
                return 
                    ToStringHelpers.concatDate (
                   " expiry = ", 
                 (Date) payload
                ) ;
            
            
        }
       

    }
}
