// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package coverage;

import com.telmeno.naosdk.controllers.AndroidCoverageService;

/** The SDK task that checks whether the device is in beacon coverage. No beacon engine runs here, so it finds and changes nothing. */
public class CoverageCheckTask implements Runnable {
    public final AndroidCoverageService owner;

    public CoverageCheckTask(AndroidCoverageService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
