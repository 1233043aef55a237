/*
 * Gson type token capturing GymMembership for JSON conversion.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.gym.model.GymMembership

class GymMembershipTypeToken : TypeToken<GymMembership>()
