/*
 * Gson type token capturing AvailableGymMembershipPlans for JSON conversion.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.gym.model.AvailableGymMembershipPlans

class AvailableGymMembershipPlansTypeToken : TypeToken<AvailableGymMembershipPlans>()
