package app.ui3

class AnimatedContentTransition : Function1<h1.w_2, Any> {
    /**
     * Builds the transition from two combined pairs of specs. The scope argument is not read.
     */
    override fun invoke(animatedContentScope: h1.w_2): Any {
        return h1.q_2.c(
            h1.f1_2.d(null, 3)
                .b(h1.f1_2.a(null, 15)),
            h1.f1_2.e(null, 3)
                .b(h1.f1_2.f(null, 15))
        )
    }
}
