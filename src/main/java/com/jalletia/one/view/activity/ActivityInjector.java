/*
 * Declares the single hook through which a MainActivity receives its dependencies.
 */
package com.jalletia.one.view.activity;

/** @noinspection ALL*/
public interface ActivityInjector {
    void inject(MainActivity activity);
}
