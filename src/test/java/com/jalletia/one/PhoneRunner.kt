package com.jalletia.one

import backend.BackendStandIn
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the backend stand-in on this machine: started once for the test JVM, its classes
 * shared with the sandbox (so tests see what the app sent), the app's server settings pointed at it;
 * each test starts from its seeded state.
 */
class PhoneRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        BackendStandIn.start(0)
        BackendStandIn.exportUrls()
    }

    override fun methodBlock(method: FrameworkMethod): Statement = super.methodBlock(method).let { block ->
        object : Statement() {
            override fun evaluate() {
                BackendStandIn.reset()
                block.evaluate()
            }
        }
    }

    /** Each test gets its own sandbox, as each start on a phone is a new process: no static state outlives a test. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.")
            .doNotAcquireClass("${method.declaringClass.name}.${method.name}").build()
}
