package app.ui3

/**
 * Returns h1.c2_2.a for every scope and never reads its argument.
 */
class ScopeSetup : Function1<h1.w_2, Any> {
    override fun invoke(
        animatedContentScope: h1.w_2
    ): Any {
        return h1.c2_2.a
    }
}
