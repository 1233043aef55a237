package com.jalletia.one.config.model

/**
 * The floors assigned to the user; only its type is named (by app/config2/UserAssignedFloorsType),
 * so it declares no fields.
 */
class UserAssignedFloors
