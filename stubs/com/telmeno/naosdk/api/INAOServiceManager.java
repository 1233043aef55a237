// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers. No positioning engine or site database ships
// here: the engine knows no geofence, site or location.
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NaoAlert;

import java.io.File;
import java.util.ArrayList;

/** Where the SDK keeps each application's files, under the SDK's folder. */
public class INAOServiceManager {
    private final String naoDir;

    public INAOServiceManager(String naoDir) {
        this.naoDir = naoDir;
    }

    public String getAppLocalDir(String apiKey) {
        return naoDir + File.separator + apiKey;
    }

    public String getAppFilePath(String apiKey) {
        return getAppLocalDir(apiKey) + File.separator + "app.jsonx";
    }

    /** True when the SDK's copy of the application file is missing or older than the asset's. */
    public static boolean needsToCopyAssets(String sdkAppPath, String assetAppPath, String apiKey) {
        File sdkApp = new File(sdkAppPath);
        return !sdkApp.exists() || new File(assetAppPath).lastModified() > sdkApp.lastModified();
    }

    /** The alerts of a replay file: the stand-in reads none. */
    public static ArrayList<NaoAlert> parseAlertsFromFile(String path, String apiKey) {
        return new ArrayList<>();
    }

    public String getRootDir() {
        return naoDir;
    }

    /** True while a service client of the given kind is bound: the stand-in binds none. */
    public boolean hasServiceClients(String kind) {
        return false;
    }

    /** No site database ships here: every synchronisation ends in a failure. */
    public void synchronizeData(String apiKey, INAOSyncListener listener) {
        listener.onSyncFailure(NAOERRORCODE.GENERIC_ERROR, "no site database");
    }

    public void synchronizeMultiSitesData(String apiKey, INAOSyncListener listener, Boolean ignoreGraphSync) {
        synchronizeData(apiKey, listener);
    }

    public void synchronizeDataForSites(String apiKey, INAOSyncListener listener, ArrayList<String> sites) {
        synchronizeData(apiKey, listener);
    }
}
