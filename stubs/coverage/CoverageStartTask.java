// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package coverage;

import com.telmeno.naosdk.controllers.WakeUpReceiver;

/** The SDK task that starts the coverage check. No beacon engine runs here, so it finds and changes nothing. */
public class CoverageStartTask implements Runnable {
    public final WakeUpReceiver owner;

    public CoverageStartTask(WakeUpReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
