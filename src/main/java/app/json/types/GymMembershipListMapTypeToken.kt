/*
 * Gson type token for a String-keyed map of GymMembership lists.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.gym.model.GymMembership

class GymMembershipListMapTypeToken : TypeToken<Map<String, List<GymMembership>>>()
