/*
 * Builds one of three log messages on invoke, chosen by kind, from an untyped payload: chat
 * subject content for kind 0, a list for kind 1, and a Retrofit Response for any other kind.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.community.model.domain.ChatSubject;

import java.util.List;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import auth.coroutines.ResponseStringHelpers;

public final class ChatLogSupplier3 implements Function0 {
    public final int kind ;
    public final Object payload ;
    
    public ChatLogSupplier3(Object payload, int kind) {
      
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
    
        switch ( this.kind ) {
        
          
            case 0 : 
                // Concatenation appends "null" for a null payload instead of failing.
                return "saveChatSubject: onlineSubject = " + (ChatSubject.Content)
                
                this.payload ;
          
          
            case 1 : 
                
                // Only the list's size is logged, not its elements. An empty list gives 0, and a
                // null list throws NullPointerException.
                return IntLogFormatter.format ( 
                  ((List) payload ).size() , 
                  "ConversationContent: conversation = " ) 
                  ;
          
            default : 
            
                return ResponseStringHelpers.concatResponse ( 
                  "getUserProfile: response = ", 
                  (Response) this.payload )
                  ;
                
        }

    }
}
