/*
 * Gson type token capturing the UserAssignedFloors type for JSON parsing.
 */
package app.config2

import com.google.gson.reflect.TypeToken
import com.jalletia.one.config.model.UserAssignedFloors

internal class UserAssignedFloorsType : TypeToken<UserAssignedFloors>()
