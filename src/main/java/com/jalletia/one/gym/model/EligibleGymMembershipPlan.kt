package com.jalletia.one.gym.model

/**
 * An eligible gym plan model of the gym API's answers; only its type is named (by the Gson type
 * tokens of app/json/types), so it declares no fields.
 */
class EligibleGymMembershipPlan
