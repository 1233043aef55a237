/*
 * Gson type token for a map from PlanType to eligible plan lists.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.gym.model.EligibleGymMembershipPlan
import com.jalletia.one.gym.model.PlanType

class EligibleGymPlansByTypeTypeToken : TypeToken<Map<PlanType, List<EligibleGymMembershipPlan>>>()
