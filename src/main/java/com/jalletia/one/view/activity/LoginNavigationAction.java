/*
 * Runs the post-login sequence for a MainActivity. It first runs the supplied login action, then
 * loads the user profile and observes the result with a follow-up action that holds the result
 * action, and finally queues a static log message. CheckLoginAction creates it and either invokes
 * it directly or hands it to a ResourceObserver.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginNavigationAction implements Function0 {
    public final OpcOrderLogMessage loginAction;
    public final MainActivity activity ;
    public final AppLockFragmentAction resultAction ;

    public LoginNavigationAction(OpcOrderLogMessage function0Arg1, AppLockFragmentAction function2Arg2, MainActivity mainActivity) {
        this.loginAction = function0Arg1;
        this.activity = mainActivity;
        this.resultAction = function2Arg2;
    }

    @Override
    public final Object invoke() {
   
        // Runs first, so its effects are in place before the profile load starts.
        this.loginAction.invoke() ;
        
        int i = BaseActivity.actionBarHeight;
        
        BaseActivity baseActivity = activity ;
            
            // The observer is bound to the activity's lifecycle. The log message below is queued
            // right after observation is registered, which can be before the profile result
            // arrives.
            baseActivity 
            .getUserProfileViewModel() 
            .loadUserProfile()
            .observe(
               baseActivity, 
     
               new FunctionObserver( 
               
               new LoginNavigationAction2( 0, baseActivity, resultAction)
               )
               
               )
               ;
         
          baseActivity
          .getActionQueue()
          .emit ( new StaticLogMessage(0) )
          ;
        
      return Unit.INSTANCE;
    

    }
}
