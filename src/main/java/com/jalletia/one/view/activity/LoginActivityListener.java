/*
 * Declares one callback that receives the LoginActivity raising an event.
 */
package com.jalletia.one.view.activity;

public interface LoginActivityListener {

    void onLoginEvent(LoginActivity source);

}
