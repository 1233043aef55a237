/*
 * Builds, when the logger asks for it, the log line for a tenant link attempt by formatting the
 * stored office centre id after a fixed prefix.
 */
package app.accountswitch;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class LinkTenantLogMessage implements Function0 {
    public final long officeCentreId;

    public LinkTenantLogMessage(long officeCentreId) {
        this.officeCentreId = officeCentreId;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(officeCentreId, "linkTenant: officeCentreId = ");
    }
}
