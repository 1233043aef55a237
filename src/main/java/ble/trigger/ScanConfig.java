package ble.trigger;

import com.selbevia.origo.api.ble.OrigoScanMode;

/**
 * How the mobile-keys SDK looks for readers: the trigger hosts that decide openings, the lock
 * service codes scanned for, and the scan mode.
 */
public final class ScanConfig {
    public final OpeningTriggerHost[] triggerHosts;
    public final Integer[] lockServiceCodes;
    public final OrigoScanMode scanMode;

    private ScanConfig(OpeningTriggerHost[] triggerHosts, Integer[] lockServiceCodes, OrigoScanMode scanMode) {
        this.triggerHosts = triggerHosts;
        this.lockServiceCodes = lockServiceCodes;
        this.scanMode = scanMode;
    }

    public static final class Builder {
        private final OpeningTriggerHost[] triggerHosts;
        private final Integer[] lockServiceCodes;
        private OrigoScanMode scanMode;

        public Builder(OpeningTriggerHost[] triggerHosts, Integer[] lockServiceCodes) {
            this.triggerHosts = triggerHosts;
            this.lockServiceCodes = lockServiceCodes;
        }

        public Builder setScanMode(OrigoScanMode scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        /** Fills what was not set: the scan mode defaults to OPTIMIZE_PERFORMANCE. */
        public Builder applyDefaults() {
            if (scanMode == null) {
                scanMode = OrigoScanMode.OPTIMIZE_PERFORMANCE;
            }
            return this;
        }

        public ScanConfig build() {
            return new ScanConfig(triggerHosts, lockServiceCodes, scanMode);
        }
    }
}
