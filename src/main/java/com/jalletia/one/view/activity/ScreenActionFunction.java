/*
 * Runs one of three actions chosen by switchingField. Value 0 returns a log message about
 * initialization data. Value 1 sets a refresh pop result on an event details fragment and opens
 * its registration URL. Any other value stamps a Compose long state with the current time and
 * returns Unit.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;

import bundles.BundleFactory;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;

public final class ScreenActionFunction implements Function0 {
    public final int switchingField ;
    public final Object payload ;
    
    public ScreenActionFunction(Object payload, int switchingField) {
        this.switchingField = switchingField;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchingField) {
        case 0:
        
            int i = BaseActivity.actionBarHeight;
            
            return "fetchInitializationData: initializationData = " + ((InitializationResponse)this.payload);
       
       // The pop result bundle maps KEY_REFRESH_LIST to true and is set before openUrl, so it is
       // already in place when the URL is opened.
       case 1 :
            
            ((CommunityEventDetailsFragment)this.payload).setPopResult(BundleFactory.create(TuplesKt.to("KEY_REFRESH_LIST", Boolean.TRUE)));
            ((CommunityEventDetailsFragment)this.payload).openUrl(((CommunityEventDetailsFragment)this.payload).getEventDetails().getRegistrationUrl());
            
            return Unit.INSTANCE ;
            
           // currentTimeMillis gives wall-clock milliseconds since the epoch. Writing a new value
           // causes Compose readers of the state to recompose.
           default :
 
            ((MutableLongState)this.payload).setLongValue(System.currentTimeMillis());
            
            return Unit.INSTANCE ;
            
        }
    }
}
