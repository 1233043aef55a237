/*
 * Returns one of several constants by kind: log messages for kinds 0 and 3, Unit for kind 2 and
 * for any value outside 0 to 3, and a kotlinx serialization ObjectSerializer for a route object
 * for kind 1.
 */
package com.jalletia.one.view.activity;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.graph.DismissRoute;
import kotlinx.serialization.internal.ObjectSerializer;

public final class UpdateMessageSupplier implements Function0 {
    public final int kind ;
    public UpdateMessageSupplier(int kind) {
        
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ( this.kind ) {
            
            case 0:
            
                int i = SplashActivity.REQUEST_CODE_NONE;
                
                return "handleFlexibleUpdate: ignoring update for now" ;
            
            
            case 1:
            
                
                // Each invoke with kind 1 creates a new serializer. It names the serial type with
                // the given string and uses DismissRoute.INSTANCE as its object, and the empty
                // annotation array attaches no class annotations.
                return new ObjectSerializer<> (
                  "com.jalletia.one.view.fragment.fm.surveys.SurveysFragment.Routes.UnavailableSurveyScreenRoute",  
                  DismissRoute.INSTANCE ,
                  new Annotation[ 0 ]
                ) ;
            
            case 2:
                
                return Unit.INSTANCE ;
                
            case 3:
                
                return "setCurrentAccount: Performing initialize..." ;
            
            // Negative kinds and any kind above 3 return Unit, the same as kind 2.
            default :
            
                return Unit.INSTANCE ;
        }
        

    } 
}
