/*
 * Keeps a process-wide application Context in a static field and defines DeviceModel, an immutable
 * record of four device strings. A DeviceModel is built either from explicit values or from a JSON
 * object.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 {

    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;

    public static final class DeviceModel {

        @Deprecated
        public final String manufacturer;

        public final String marketName;

        public final String codename;

        public final String model;

        public DeviceModel(String manufacturer, String marketName, String codename, String model) {
            this.manufacturer = manufacturer;
            this.marketName = marketName;
            this.codename = codename;
            this.model = model;
        }

        /**
         * Reads the keys manufacturer, market_name, codename and model. A missing key makes
         * getString throw JSONException, so a half-filled instance is never returned.
         */
        public DeviceModel(JSONObject json) throws JSONException {
            this.manufacturer = json.getString("manufacturer");
            this.marketName = json.getString("market_name");
            this.codename = json.getString("codename");
            this.model = json.getString("model");
        }
    }
}
