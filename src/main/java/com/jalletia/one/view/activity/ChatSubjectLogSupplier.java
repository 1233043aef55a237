/*
 * Returns a log string for kinds 0 and 1. For any other kind it navigates a relogin fragment to
 * the main screen and returns Unit. The payload's class must match the kind: ChatSubject,
 * ProfileRepository or ReloginFragment.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.community.model.domain.ChatSubject;

import profile.repository.ProfileRepository;
import app.login.ReloginFragment;
import strings.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatSubjectLogSupplier implements Function0 {
    
    public final int kind ;
    public final Object payload ;
    
    public ChatSubjectLogSupplier(Object payload, int kind) {
      
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
   
        switch (this.kind) {
          
        
            case 0 :
                
                return "ScreenContent: rtdb = " + (ChatSubject)this.payload ;
           
           
          
            case 1 : 
            
                // The repository object itself goes to the formatter. No field is read from it
                // first.
                return StringLogFormatter.format( "avatarPath: ",
                        (ProfileRepository)payload );
          
           
            default : 
         
                ((ReloginFragment)this.payload).navigateToMain();
                
                return Unit.INSTANCE ; 
                
        }
  

    }
}
