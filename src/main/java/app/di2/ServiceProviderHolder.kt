package app.di2

object ServiceProviderHolder {
    /**
     * Built once when the object is first accessed, then shared.
     */
    val provider: xn.a_2 = xn.b_2.a {}
}
