/*
 * Watches shared preference changes for a MainActivity. When one specific key changes, it queues
 * two log suppliers on the activity's event channel, first the key and then the current account,
 * and then stops the activity's listening. Changes to any other key do nothing.
 */
package com.jalletia.one.view.activity;

import android.content.SharedPreferences;

import rx.EventChannel;

public final class AccountPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainActivity activity;

    public AccountPreferenceListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        MainActivity mainActivity = this.activity;
        
        EventChannel cb = mainActivity.actionQueue2;
    
        int i = MainActivity.LOG_CODE;
        
        // A null key never matches. The hash comparison only filters early, and the exact equals
        // check alone decides the match.
        if (str != null && str.hashCode() == -1073301308 && str.equals("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ1VSUkVOVF9BQ0NPVU5U")) {
          
           cb . emit ( new PreferenceKeyLogSupplier ( str, 0 ) ) ; 
          
           cb  . emit ( new EventLogSupplier ( mainActivity,  0) ); 
 
              mainActivity.stopEbListening() ;
           
        }
    }
}
