/*
 * Holds one sharedEventBus created through LazyFactory from a VerificationVmLambda with code 1,
 * shared by everything that uses the object.
 */
package app.view.bridge

import app.verification.VerificationVmLambda
import rx.LazyFactory

internal object LazyHolder {
    val sharedEventBus = LazyFactory.create(VerificationVmLambda(1))
}
