package adapter;

import app.assets.AssetFileOpener;

/**
 * The base of the adapters whose items come from one asset file, read through its opener.
 */
public abstract class AssetAdapter<T> {
    public final AssetFileOpener opener;

    public AssetAdapter(AssetFileOpener opener) {
        this.opener = opener;
    }
}
