/*
 * Builds the scan-results log line only when invoked; IntLogFormatter.concat takes the count first
 * and the prefix second.
 */
package hid.service.callbacks;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ScanResultsLogSupplier implements Function0 {
  public final int scanResults;

  public ScanResultsLogSupplier(int scanResults) {
    this.scanResults = scanResults;
  }

  public final Object invoke() {
    return IntLogFormatter.concat(scanResults, "handleMobileKeysTransactionCompleted: scanResults = ");
  }
}
