package com.jalletia.one

import backend.BackendStandIn
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the backend stand-in on this machine: started once for the test JVM, its classes
 * shared with the sandbox (so tests see what the app sent), the app's server settings pointed at it.
 */
class PhoneRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        BackendStandIn.start(0)
        BackendStandIn.exportUrls()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build()
}
