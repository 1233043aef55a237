/*
 * Base for the service handles. A subclass constructor assigns the provider, and each command is
 * posted to one static single-thread executor, so commands from all handles run one at a time in
 * the order they are submitted. Each queued task first calls NaoUtils.waitForService. If that
 * succeeds, the command goes to the provider; if not, the provider reports GENERIC_ERROR. start
 * and every synchronizeData overload also store the provider's API key in secure preferences
 * first. getApiKey and getPowerMode run directly on the caller's thread.
 */
package com.telmeno.naosdk.api.external;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.nao.NaoUtils;

/**
 * Abstract handle that runs service commands on a single background thread
 */
public abstract class NAOServiceHandle<Provider extends INAOServiceProvider> {
    /**
     * Static, so every instance of every subclass shares this one thread; a long wait in one
     * handle's task delays the commands of all the others.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Taken from the runtime class, for example "NAOLocationHandle", and used as the log tag and
     * message prefix.
     */
    public final String simpleName;
    /**
     * Declared as the interface rather than the Provider type parameter, so subclasses cast it
     * back to reach their own provider methods.
     */
    public INAOServiceProvider provider;

    protected NAOServiceHandle() {
        this.simpleName = this.getClass().getSimpleName();
    }

    /**
     * Called directly, without waiting for the service, and needs provider to be already set.
     */
    public String getApiKey() {
        return provider.getApiKey();
    }

    public TPOWERMODE getPowerMode() {
        return provider.getPowerMode();
    }

    /**
     * Returns at once; the new mode is applied only once the queued task runs and the service is
     * available.
     */
    public void setPowerMode(final TPOWERMODE mode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoUtils.waitForService()) {
                    provider.setPowerMode(mode);
                } else {
                    provider.notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * Always returns true, meaning the start was queued, not that it succeeded.
     */
    public boolean start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.alwaysWarn(simpleName, simpleName + " starting");
                Log.logDebugLine(provider.getApplicationContext(), simpleName + " >> START service");
                if (NaoUtils.waitForService()) {
                    // stores the API key in the secure preferences
                    PrefHelper.putSecure(provider.getApplicationContext(), "[naosdk]logs_app_key", provider.getApiKey());
                    // The provider starts before the sensors manager's service state is told; if
                    // the context is missing by then, that notification is skipped without any
                    // error.
                    provider.start();
                    if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null) {
                        NaoServiceManager.getService().getNaoContext().getSensorsManager().serviceState.onServiceStarted();
                    }
                } else {
                    provider.notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
        return true;
    }


    /**
     * This is the reverse of start: the sensors manager's service state is told the service
     * stopped before provider.stop runs.
     */
    public void stop() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.alwaysWarn(simpleName, simpleName + " stopping");
                Log.logDebugLine(provider.getApplicationContext(), simpleName + " >> STOP service");
                if (NaoUtils.waitForService()) {
                    if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null) {
                        NaoServiceManager.getService().getNaoContext().getSensorsManager().serviceState.onServiceStopped();
                    }
                    provider.stop();
                } else {
                    provider.notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * Same flow as the other overloads: the key is stored, then the provider is asked to sync with
     * only the listener.
     */
    public void synchronizeData(final NAOSyncListener naoSyncListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoUtils.waitForService()) {
                    PrefHelper.putSecure(provider.getApplicationContext(), "[naosdk]logs_app_key", provider.getApiKey());
                    provider.synchronizeData(naoSyncListener);
                } else {
                    provider.notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     *  Synchronizes buffered data.
     *
     * @param naoSyncListener listener used for this purpose
     */
    public void synchronizeData(final NAOSyncListener naoSyncListener, final Boolean everything) {
        // everything is a boxed Boolean and is passed on unchanged, so a null value reaches the
        // provider as it is.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoUtils.waitForService()) {
                    PrefHelper.putSecure(provider.getApplicationContext(), "[naosdk]logs_app_key", provider.getApiKey());
                    provider.synchronizeData(naoSyncListener, everything);
                } else {
                    provider.notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * Synchronizes the data of the given buffers.
     */
    public void synchronizeData(final NAOSyncListener naoSyncListener, final ArrayList<String> whichBuffer) {
        // The buffer list is passed by reference, so changes the caller makes before the task runs
        // will be seen by the provider.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (NaoUtils.waitForService()) {
                    PrefHelper.putSecure(provider.getApplicationContext(), "[naosdk]logs_app_key", provider.getApiKey());
                    provider.synchronizeData(naoSyncListener, whichBuffer);
                } else {
                    provider.notifyError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

}
