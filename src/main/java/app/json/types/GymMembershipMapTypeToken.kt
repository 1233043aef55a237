/*
 * Gson type token for a String-keyed map of single GymMembership values.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.gym.model.GymMembership

class GymMembershipMapTypeToken : TypeToken<Map<String, GymMembership>>()
