package app.ui3

import h1.u_2
import h1.w_2
import app.transform.e0_2
import app.transform.l_2

class InitialScrollSpec: Function1<w_2<Any?>, Any?>{
    override fun invoke(scope: w_2<Any?>): Any? {
        // Every scope gets the same fixed arguments. Nothing is read from scope before the call.
        return scope.b(l_2.e(400, 0, e0_2.a, 2), u_2.m)
    }
}
