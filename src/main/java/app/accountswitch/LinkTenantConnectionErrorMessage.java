/*
 * Supplies the fixed debug text logged when linking a tenant fails with a connection error.
 */
package app.accountswitch;

import kotlin.jvm.functions.Function0;

public final class LinkTenantConnectionErrorMessage implements Function0 {
    public LinkTenantConnectionErrorMessage() {
        super();
    }

    @Override
    public final Object invoke() {
        return "linkTenant: Connection error!";
    }
}
