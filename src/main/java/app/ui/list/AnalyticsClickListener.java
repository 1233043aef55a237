/*
 * Click handler that only writes a debug entry, a StopScanningMessage built with 1, through the
 * shared marketplace logger.
 */
package app.ui.list;

import android.view.View;

import app.ble.ui.StopScanningMessage;

import app.imagedata.MarketplaceLogger;

public final class AnalyticsClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        MarketplaceLogger.INSTANCE.getLogger().debug(new StopScanningMessage(1));
    }
}
