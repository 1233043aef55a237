// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.provisioning.data.response;

import com.selbevia.origo.provisioning.OrigoProvisioning;

/** Why an endpoint setup failed. */
public class OrigoEndpointSetupErrorResponse {
    public final OrigoProvisioning.SetupStatus status;

    public OrigoEndpointSetupErrorResponse(OrigoProvisioning.SetupStatus status) {
        this.status = status;
    }
}
