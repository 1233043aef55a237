/*
 * Builds a log message about a captured Resource: kind 0 uses the mark-as-sold text through
 * concatResource, and any other kind appends the resource's status to the initialization text.
 */
package app.community.ui2;

import auth.coroutines.ToStringHelpers;
import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

public final class ResourceStatusLogLambda implements Function0 {
    public final int kind;
    public final Resource resource;

    public ResourceStatusLogLambda(Resource resource, int i) {
        this.kind = i;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Resource resource = this.resource;
        switch (i) {
            case 0:
                return ToStringHelpers.concatResource("MarkPostAsSoldListener: resource = ", resource);
            // getStatus is called directly, so this branch needs a non-null resource.
            default:
                return "fetchInitializationData: status = " + resource.getStatus();
        }
    }
}
