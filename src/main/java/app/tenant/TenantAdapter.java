/*
 * Specializes AssetAdapter for Tenant values, passing the asset file opener straight to the base
 * class.
 */
package app.tenant;

import adapter.AssetAdapter;
import app.assets.AssetFileOpener;
import model.Tenant;

public final class TenantAdapter extends AssetAdapter<Tenant> {
    public TenantAdapter(AssetFileOpener assetFileOpener) {
        super(assetFileOpener);
    }
}
