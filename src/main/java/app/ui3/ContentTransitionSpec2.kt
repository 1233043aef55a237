package app.ui3

import h1.f1_2
import h1.q_2
import h1.w_2

class ContentTransitionSpec2: Function1<w_2<Any?>, Any>{
    /**
     * Ignores scope and builds a fresh pair on each call.
     */
    override fun invoke(scope: w_2<Any?>): Any {
        return q_2.c(
            f1_2.d(null, 3).b(f1_2.a(null, 15)),
            f1_2.e(null, 3).b(f1_2.f(null, 15))
        )
    }
}
