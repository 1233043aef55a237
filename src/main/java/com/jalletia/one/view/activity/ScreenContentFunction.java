/*
 * Wraps MainActivity's composable ComposeQuestionnaireHost as a two-argument function taking a
 * Composer and an Int, so Compose can run it again. It captures the full-screen flag, date and
 * change flags from the original call.
 */
package com.jalletia.one.view.activity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentFunction implements Function2 {
    public final Date date ;

    
    public final boolean fullScreen ;
    
    /**
     * Change flags from the original call, passed on to updateChangedFlags.
     */
    public final int flags ;
    public final MainActivity activity  ;
    
    public ScreenContentFunction (MainActivity mainActivity, boolean fullScreen, Date date, int flags) {
    
        this.activity = mainActivity;
        this.fullScreen = fullScreen;
        this.date = date;
        this.flags = flags;
    }

    @Override
    public final Object invoke( Object composer, Object i ) {

        Composer composerArg = (Composer) composer ;
        ((Integer)i).intValue();
        int logCode = MainActivity.LOG_CODE;
        
        // The lowest bit is ORed in before updateChangedFlags. For example, flags 0 becomes 1 and
        // flags 6 becomes 7.
        activity
        .ComposeQuestionnaireHost
        (
         fullScreen  , 
         date  , 
         composerArg ,
         RecomposeScopeImplKt.updateChangedFlags ( flags | 1 ) 
        ) ;
        
        return Unit.INSTANCE ;
        
    }
}
