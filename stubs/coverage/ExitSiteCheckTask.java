// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package coverage;

import com.telmeno.naosdk.controllers.AndroidCoverageService;

/** The SDK task that checks whether the device has left the site. No beacon engine runs here, so it finds and changes nothing. */
public class ExitSiteCheckTask implements Runnable {
    public final AndroidCoverageService owner;

    public ExitSiteCheckTask(AndroidCoverageService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
