/*
 * Returns the startScanning message with the stored integer scanResults formatted in by
 * IntLogFormatter.format, built only when invoked.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;
import kotlin.jvm.functions.Function0;

public final class ScanResultLog implements Function0 {
    public final int scanResults;

    public ScanResultLog(int scanResults) {
        this.scanResults = scanResults;
    }

    @Override
    public final Object invoke() {

        return IntLogFormatter.format(scanResults, "startScanning: scanResults = ");
    }
}
