/*
 * Supplies a marketplace report handler that ignores every request.
 */
package report

import com.jalletia.one.community.model.MarketplaceReportRequest

class ReportRequestListener : (MarketplaceReportRequest) -> Unit {
    override fun invoke(req: MarketplaceReportRequest) {
        // Intentionally does nothing
    }
}
