package app.viewmodels

import com.jalletia.one.facility.viewmodel.PasswordUppercaseMessageSupplier

object AppViewModels {

    /**
     * Created once, when the object is first used, and shared by every reader.
     */
    @JvmField
    val viewModels: xn.a_2 =
        xn.b_2.a(PasswordUppercaseMessageSupplier(3))
}
