package com.caldedex.libseeuid.common

/**
 * TWO mean 2-Step liveness is choosed by customer
 * THREE  means 3-Step liveness is choosed by customer
 * FOUR   means 4-Step liveness is choosed by customer
 */
enum class LivenessSteps(val data: Int) {
    /**
     * data is the number of steps, for example TWO is 2.
     */
    TWO(2),
    THREE(3),
    FOUR(4);

    companion object
}
