// Stand-in for the NAO location SDK's motion tracker (not served): only the members the app
// calls, written from its callers. No motion is derived here.
package motion;

import app.ble2.AdvertisementSerializer;

public class MotionTracker {
    public String tag = "MotionTracker";

    /** Takes one delivery of BLE measurements. */
    public void consume(AdvertisementSerializer measurements) {
    }
}
