/*
 * Lazy log supplier for a Resource: kind 0 prints its data after a Success prefix, and any other
 * kind prints its status with the checkNotificationCount label. Nothing is read until invoke runs.
 */
package app.login;

import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

public final class ResourceLog implements Function0 {
    public final int kind;
    public final Resource resource;

    public ResourceLog(Resource resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Success: " + this.resource.getData();
            default:
                return "checkNotificationCount: status = " + this.resource.getStatus();
        }
    }
}
