/*
 * Builds a deferred log message or runs a small fragment action when invoked as a Kotlin
 * Function0, chosen by the integer kind. The constructor only stores an untyped payload, and
 * invoke casts it to the class the kind expects, so a mismatch throws ClassCastException when
 * invoked rather than when constructed. Kinds 0, 3 and any other value hand a prefix and a value
 * to a formatting helper, while kinds 1 and 2 act on a fragment and return Unit.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;
import com.jalletia.one.viewxt.BarcodeScannerActivity;

import app.account.MiscUtilsKt;
import activities.AttendanceRemarksFragment;
import app.booking.ui.FacilityDetailFragment;
import app.community3.MainListingFragment;
import app.cache.disk.ListConcat;
import app.ble.ui.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountLogSupplier implements Function0 {
    /**
     * Untyped on purpose: its required class depends on kind and is checked only by the casts in
     * invoke.
     */
    public final Object payload;
    public final int kind ;
    
    public AccountLogSupplier(Object payload , int kind) {
        
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
    
        switch (this.kind) {
        
        case 0 : {
        
            int i = BaseActivity.actionBarHeight;
            
            return MiscUtilsKt.appendAccountInfo
             (
              "fetchInitializationData: account = "
             ,
              (
                (AccountInfo)payload
              )
             ) ;
        }
        
        // Asks the fragment's main activity to match a null fragment. The call is skipped when the
        // fragment has no activity, and Unit is returned in both cases.
        case 1 : {

                MainActivity mainActivity = ((AttendanceRemarksFragment) payload).getMainActivity();
                if (mainActivity != null) {
                    int i = BaseActivity.actionBarHeight;
                    mainActivity.matchesFragment(null);
                   
                }

                
                return Unit.INSTANCE;
        }
            
        // The refresh result and the view model's refresh flag are set before the activity is
        // looked up. They still take effect when getMainActivity returns null.
        case 2 : {
            
            MainListingFragment listingFragment = (MainListingFragment) payload ;
            
            listingFragment.sendRefreshResult ( listingFragment ) ;
                  
            ((CommunityUiStateViewModel) listingFragment . getCommunityUiStateViewModel()) 
            .setRefreshRequired(true) ;
               
              MainActivity mainActivity = 
                   listingFragment 
                  .getMainActivity () ;
              
                  if( mainActivity!=null ) {
              
              int i = BaseActivity.actionBarHeight;
              mainActivity .  matchesFragment( null ) ;
              
                  }
     
                  return Unit.INSTANCE;
        }
            
        // Reads the scanner activity's torchOn field when invoke runs, so the value logged is the
        // one current at logging time.
        case 3 :
           
             return StringUtils.appendBool
                        
               ( "toggleTorch: isTorchOn = " , 
                 
                 (
                   (
                    (BarcodeScannerActivity)  payload
                   )
                 ).torchOn) 
                 ;
            
            // Any kind other than 0 to 3, including negatives such as -1 or larger values such as
            // 7, lands here and needs a FacilityDetailFragment payload.
            default : 
                return ListConcat.concatWithList("returnResult: selection = ", ((FacilityDetailFragment)this.payload).getTimeSlots() );
            
        }
    }
}
