package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w3_2

/**
 * invoke ignores all four arguments, and state is never read.
 */
class AnimatedContentLambda3(
    val state: w3_2<a3.m2_2>,
) : (h1.s_2, Boolean, Composer?, Int) -> Unit {

    override fun invoke(
        backStackEntry: h1.s_2,
        screen: Boolean,
        composer: Composer?,
        p3: Int,
    ) {
        // Draws nothing.
    }
}
