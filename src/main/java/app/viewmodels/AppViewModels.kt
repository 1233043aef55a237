/*
 * Holds one shared KLogger, created on first access of the object and exposed to Java as a static
 * field.
 */
package app.viewmodels

import com.jalletia.one.facility.viewmodel.PasswordUppercaseMessageSupplier
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger

object AppViewModels {

    @JvmField
    val viewModels: KLogger =
        KotlinLogging.logger(PasswordUppercaseMessageSupplier(3))
}
