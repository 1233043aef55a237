/*
 * Retrofit callback for a session request. On a 2xx reply it blanks two stored session entries and
 * logs; otherwise it only logs.
 */
package app.ble.ui

import android.content.Context
import app.keys.SecurePreferences
import app.ui3.ConstantResultSupplier
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SessionCallback(private val context: Context) : Callback<JsonObject> {
    /**
     * Called for transport failures or exceptions; nothing stored is changed.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        NetworkLog.logger.logError(t, RefreshTokenMessage(0))
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            // Both entries are overwritten with an empty string rather than removed.
            SecurePreferences.putString2(context, "SessionStore.ACCESS_TIME", "")
            SecurePreferences.putString2(context, "SessionStore.ACCESS_TYPE", "")
            NetworkLog.logger.log(ClearDataMessage(0))
        } else {
            // Non-2xx replies arrive here, not in onFailure.
            NetworkLog.logger.log(ConstantResultSupplier(1))
        }
    }
}
