/*
 * Declares one callback that receives the SplashActivity raising an event.
 */
package com.jalletia.one.view.activity;

public interface SplashActivityListener {

  void onSplashEvent(SplashActivity source);
}
