package com.jalletia.one.gym.model

/**
 * A gym membership model of the gym API's answers; only its type is named (by the Gson type
 * tokens of app/json/types), so it declares no fields.
 */
class GymMembership
