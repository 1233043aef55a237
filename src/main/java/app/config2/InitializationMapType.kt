/*
 * Captures the generic map type Gson needs to parse cached initialization JSON.
 */
package app.config2

import com.google.gson.reflect.TypeToken
import com.jalletia.one.config.model.InitializationResponse

internal class InitializationMapType : TypeToken<Map<String, InitializationResponse>>()
