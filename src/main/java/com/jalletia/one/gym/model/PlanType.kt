package com.jalletia.one.gym.model

/**
 * The type that eligible gym plans are grouped by; only its type is named (by
 * app/json/types/EligibleGymPlansByTypeTypeToken), so it declares no constants.
 */
enum class PlanType
