/*
 * Base class that ties an API key, an error listener and a sensor listener to a background
 * service, then drives start, stop, power mode, external location and data sync for it. The
 * constructor starts the service and asks the subclass for its client. start extracts bundled JSON
 * assets into the per-key local directory. Then, if the key is "emulator", it runs a replay
 * provider; otherwise it calls the subclass's startService and applies the power mode. The sync
 * overloads branch on the same key, and runOnMainThread posts to a handler on the main looper.
 */
package com.telmeno.naosdk.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.os.Handler;

import com.telmeno.helpers.AssetCopier;
import com.telmeno.helpers.LocalPathHelper;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOErrorListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.naosdk.managers.NaoServiceManager;

import app.ble.ui.StringUtils;

import java.io.File;
import java.util.ArrayList;

import app.replay.ReplayBase;

import sensors.BeaconSettings;

import talridex.MainThreadSyncListener;

/**
 * ExternalListener receives errors through notifyError; InternalServiceClient is whatever
 * createServiceClient returns, kept in internalClient.
 */
public abstract class INAOServiceProvider<ExternalListener extends NAOErrorListener, InternalServiceClient> {

    protected final ContextWrapper myContext;
    protected final LocalPathHelper mPathHelper;
    protected final BeaconSettings myISensorRequestListener;
    /**
     * Bound to the application's main looper and shared with BeaconSettings and runOnMainThread.
     */
    final Handler mainHandler;
    /**
     * The phone power mode.
     *
     * @see TPOWERMODE
     */
    public TPOWERMODE powerMode = TPOWERMODE.HIGH;
    /**
     * Null until start runs with the emulator key; stop uses its presence to choose between
     * stopping the replay and calling releaseService.
     */
    public ReplayBase emulatorProvider;
    /**
     * Copy of the first location given to setExternalLocation, later updated in place and also
     * used as the lock for updates.
     */
    public Location externalLocation;
    public final InternalServiceClient internalClient;
    protected final String myApiKey;
    protected final ExternalListener myExternalListener;

    /**
     * Creates a new instance of this class.
     *
     * @param service               the class of the NAO background service to start.
     * @param apiKey                the API key; "emulator" selects the emulator provider.
     * @param externalListener      notified of errors.
     * @param sensorRequestListener the listener for sensor requests.
     */
    public INAOServiceProvider(Context context, Class<?> service, String apiKey, ExternalListener externalListener,
                               NAOSensorsListener sensorRequestListener) {

        myApiKey = apiKey;
        myExternalListener = externalListener;
        myContext = new ContextWrapper(context);
        mainHandler = new Handler(myContext.getApplicationContext().getMainLooper());
        myISensorRequestListener = new BeaconSettings(mainHandler, sensorRequestListener, myContext);
        mPathHelper = new LocalPathHelper(context);

        NaoServiceManager.startService(context, service);

        // Case is ignored, so "EMULATOR" also selects the emulator path here and in start and
        // synchronizeData.
        if(apiKey.equalsIgnoreCase("emulator"))
            Log.alwaysWarn(getClass().getName(), "Using EMULATOR_KEY");

        // Called last, so every other field here is already set. Subclass field initializers have
        // not run yet, so an override must not rely on them.
        this.internalClient = createServiceClient();
    }


    public static INAOServiceManager getServiceManager() {
        return NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    public String getApiKey() {
        return this.myApiKey;
    }

    public Context getApplicationContext() {
        return this.myContext.getApplicationContext();
    }

    public TPOWERMODE getPowerMode() {
        return this.powerMode;
    }

    /**
     * Forwards an error to the external listener, if any.
     *
     * @param error   the error code
     * @param message the error message
     */
    public void notifyError(NAOERRORCODE error, String message) {
        if (this.myExternalListener != null) {
            this.myExternalListener.onError(error, message);
        }
    }

    public boolean restartService() {
        return true;
    }

    public void setExternalLocation(Location location) {
        Log.restricted(getClass().getName(), "setExternalLocation");
        // The provider is set on the caller's own Location object, so both it and the stored copy
        // carry that provider.
        location.setProvider("MOVINGSITE");

        if (this.externalLocation == null)
            this.externalLocation = new Location(location);
        // Holding the stored copy's lock keeps set and push from interleaving between callers. The
        // copy is pushed to the subclass only if the service manager reports clients.
        synchronized (this.externalLocation) {
            this.externalLocation.set(location);
            if (getServiceManager().hasServiceClients("")) {
                pushExternalLocation(this.externalLocation);
            }
        }
    }

    public void setPowerMode(TPOWERMODE powerMode) {
        this.powerMode = powerMode;
        // The field is assigned first, so the new mode is already in place when the subclass hook
        // runs.
        applyPowerMode();
        Log.restricted(getClass().getName(), "Set Power Mode to " + this.powerMode.name());
    }

    public boolean start() {

        // extract the json data files
        final AssetCopier copier = new AssetCopier(myContext);
        String sAppJsonxPath;
        sAppJsonxPath = getServiceManager().getRootDir() + File.separator + "app.json";
        File fAppJson = new File(sAppJsonxPath);

        sAppJsonxPath = getServiceManager().getRootDir() + File.separator + "app.jsonx";
        File fAppJsonx = new File(sAppJsonxPath);

        String sLteDb = getServiceManager().getRootDir() + File.separator + "ltedb.json";
        File fLteDb = new File(sLteDb);

        // Extraction runs only if copying app.json or app.jsonx to the root dir succeeds. Because
        // || short-circuits, app.jsonx is tried only when app.json fails.
        if (copier.copyAssetFile(fAppJson.getName(), fAppJson.getParent()) || copier.copyAssetFile(fAppJsonx.getName(), fAppJsonx.getParent())) {
            copier.copyAssetFile(fLteDb.getName(), fLteDb.getParent());
            final String xxxxxLocalDir = getServiceManager().getAppLocalDir(myApiKey);
            final String sAppXXXXXPath = getServiceManager().getAppFilePath(myApiKey);
            // Text replacement on the per-key path; if that path contains no "app.jsonx", sdkApp
            // is the same path unchanged.
            final String sdkApp = sAppXXXXXPath.replace("app.jsonx", "app.json");

            boolean copyApp = INAOServiceManager.needsToCopyAssets(sdkApp,
                    fAppJson.getAbsolutePath(), myApiKey);


            boolean copyLtedb = INAOServiceManager.needsToCopyAssets(
                    StringUtils.concat(xxxxxLocalDir, File.separator, "ltedb.json"),
                    fLteDb.getAbsolutePath(), myApiKey);

            // Either flag being true forces the pdbs directory copy to overwrite.
            copier.copyAssetDirectory("pdbs", xxxxxLocalDir, copyApp || copyLtedb);

            File fSdkApp = new File(sdkApp);
            // Copied when flagged or when missing, so a first run with no local files still gets
            // them.
            if (copyApp || !fSdkApp.exists()) {
                copier.copyAssetFile(fSdkApp.getName(), xxxxxLocalDir);
            }

            File fAppXXXXX = new File(sAppXXXXXPath);
            if (copyApp || !fAppXXXXX.exists()) {
                copier.copyAssetFile(fAppXXXXX.getName(), xxxxxLocalDir);
            }

            String sLocalLteDb = StringUtils.concat(xxxxxLocalDir, File.separator, "ltedb.json");

            // Copied only when absent; copyLtedb affects only the pdbs copy above.
            if (!new File(sLocalLteDb).exists()) {
                copier.copyAssetFile("ltedb.json", xxxxxLocalDir);
            }

            // remove the extracted files from the root dir
            try {
                fAppJsonx.delete();
                fAppJson.delete();
                fLteDb.delete();
                fLteDb.delete();
            } catch (Exception ignored) {
            }
        }

        // The emulator provider is created and its file copied once, but started on every call.
        // This path returns false only when createEmulatorProvider yields null, and it skips
        // startService and setPowerMode.
        if (myApiKey.equalsIgnoreCase("emulator")) {
            if (emulatorProvider == null) {
                emulatorProvider = createEmulatorProvider();
                if (emulatorProvider == null)
                    return false;
                AssetCopier assetCopier = new AssetCopier(myContext);
                assetCopier.copyAssetFile(emulatorProvider.getFileName(), mPathHelper.localDir());
            }
            emulatorProvider.start();
            return true;
        }
        boolean started = startService();
        // The power mode is reapplied even when startService returned false.
        setPowerMode(powerMode);
        return started;
    }

    /**
     * Once an emulator provider exists, this method never calls releaseService.
     */
    public final void stop() {
        if (emulatorProvider != null) {
            emulatorProvider.stop();
        } else {
            releaseService();
        }
    }

    public void synchronizeData(NAOSyncListener syncListener) {
        // Each overload wraps the listener the same way. With the emulator key no request is made:
        // success is reported at once, before the warning is logged.
        MainThreadSyncListener mtsyncListener = new MainThreadSyncListener(this.myContext, syncListener);

        if (!myApiKey.equalsIgnoreCase("emulator"))
            getServiceManager().synchronizeData(myApiKey, mtsyncListener);
        else {
            mtsyncListener.onSyncSuccess();
            Log.alwaysWarn(getClass().getName(), "onSynchronizationSuccess...");
        }
    }

    public void synchronizeData(NAOSyncListener syncListener, Boolean ignoreGraphSync) {
        MainThreadSyncListener mtsyncListener = new MainThreadSyncListener(this.myContext, syncListener);

        if (!myApiKey.equalsIgnoreCase("emulator"))
            getServiceManager().synchronizeMultiSitesData(myApiKey, mtsyncListener, ignoreGraphSync);
        else {
            mtsyncListener.onSyncSuccess();
            Log.alwaysWarn(getClass().getName(), "onSynchronizationSuccess...");
        }
    }

    public void synchronizeData(NAOSyncListener syncListener, ArrayList<String> sites) {
        MainThreadSyncListener mtsyncListener = new MainThreadSyncListener(this.myContext, syncListener);

        if (!myApiKey.equalsIgnoreCase("emulator"))
            getServiceManager().synchronizeDataForSites(myApiKey, mtsyncListener, sites);
        else {
            mtsyncListener.onSyncSuccess();
            Log.alwaysWarn(getClass().getName(), "onSynchronizationSuccess...");
        }
    }

    /**
     * Subclass hooks: applyPowerMode from setPowerMode, createServiceClient from the constructor,
     * startService from start, pushExternalLocation from setExternalLocation, releaseService from
     * stop.
     */
    public abstract void applyPowerMode();

    public abstract InternalServiceClient createServiceClient();

    public abstract boolean startService();

    public abstract void pushExternalLocation(Location location);

    public abstract void releaseService();


    /**
     * Returning null makes start return false for the emulator key unless a subclass overrides
     * this.
     */
    public ReplayBase createEmulatorProvider() {
        return null;
    }

    public final void runOnMainThread(Runnable r) {
        // r is queued and runs later on the main looper, even when this is called from the main
        // thread.
        mainHandler.post(r);
    }
}
