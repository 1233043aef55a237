/*
 * Decides how login proceeds for a MainActivity. In guest mode it queues a log message and runs
 * the navigation step at once. Otherwise it calls deleteDevice on the auth view model with the
 * current account id, or with the office centre id when there is no account, and passes the
 * navigation step to a ResourceObserver that watches that LiveData result. Both paths share one
 * LoginNavigationAction built from the load and result actions given to the constructor.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.auth.viewmodel.AuthViewModel;
import com.jalletia.one.profile.model.AccountInfo;

import app.session.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LiveData;

public final class CheckLoginAction implements Function0 { 
    
    public final MainActivity activity ;
    
    public final OpcOrderLogMessage loadAction ;
    
    public final AppLockFragmentAction resultAction ;

    public CheckLoginAction(OpcOrderLogMessage function0Arg1, AppLockFragmentAction function2Arg2, MainActivity mainActivity) {
        
        this.activity = mainActivity;
        this.loadAction = function0Arg1;
        this.resultAction = function2Arg2;
         
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity;
        long accountId;

        // The assignment inside the argument list also sets the local mainActivity that both
        // branches below use.
        LoginNavigationAction loginNavigationAction = new LoginNavigationAction
           ( loadAction, resultAction, mainActivity = this.activity);
        
        int i = BaseActivity.actionBarHeight;
        
        // The guest check comes first, so a guest never reaches the account lookup or the device
        // request.
        if ( UserPrefs.isGuestMode( mainActivity.getSharedPrefs() ) ) {
        
            mainActivity.getActionQueue().emit 
              (  new AccountSetupMessageSupplier ( 0 ) );
            	
              loginNavigationAction.invoke(); 
          
        
        } else {
        
            AccountInfo info = 
            mainActivity.getUserProfileViewModel().getRepository()
            .getCurrentAccount() 
            ;

            Long accOrId = info != null ? info.getId() : null ;
            
            // Without an account id the current office centre id is used
            if ( accOrId == null ) {
                accOrId = 
                	mainActivity.getConfigViewModel ()
                    .getRepository().getConfig()
                    .getCurrentOfficeCentreId() ;
            }
            
            // When both ids are null, 0 is sent. For example, with no current account and no
            // office centre id, deleteDevice receives 0.
            if ( accOrId != null ) {
                accountId = accOrId.longValue();
            } else {
                accountId = 0L ;
            }
            
            LiveData deviceResult = 
               ((AuthViewModel) mainActivity.authViewModelLazy.getValue())
               .deleteDevice(accountId ) ;
            
            ResourceObserver ro = 
               new ResourceObserver (
                 0 ,
                 mainActivity, 
                 loginNavigationAction
               ) ;
            
            // The observer is tied to the activity's lifecycle, so a result arriving after the
            // activity is destroyed is not delivered to it.
            deviceResult
               .observe( mainActivity,
                   new BaseActivity.FunctionObserver( ro ) 
                 ) 
               ;
        
        }
        return Unit.INSTANCE;
        
    }
}
