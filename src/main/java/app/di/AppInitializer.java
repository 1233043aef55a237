/*
 * Declares one method that takes the JalletiaApp instance; each implementation decides what to do
 * with it.
 */
package app.di;

import com.jalletia.one.JalletiaApp;

public interface AppInitializer {
    void initialize(JalletiaApp jalletiaApp);
}
