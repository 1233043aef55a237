package com.jalletia.one

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * The start command (README: mvn -q process-test-classes -Dstart): starts the app from its launcher with the
 * backend stand-in, shows the first screen, then takes typed steps (see [Phone.step]) from standard
 * input until quit, showing the screen after each. Under `mvn test` it shows the first screen only.
 */
@RunWith(PhoneRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    @Test
    fun start() {
        val phone = Phone().start().settle().show()
        if (System.getProperty("start.stdin") == null) return
        for (line in generateSequence(::readLine).map { it.trim() }.takeWhile { it != "quit" }) {
            if (line.isEmpty()) continue
            try {
                phone.step(line)
                if (line != "show") phone.show()
            } catch (e: Exception) {
                println("! $e")
            } catch (e: AssertionError) {
                println("! ${e.message}")
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            System.setProperty("start.stdin", "true")
            JUnitCore.runClasses(StartCommand::class.java).failures.forEach { println(it.trace) }
            // The app's threads (its server, Firebase) would keep the JVM up: quit ends the program.
            exitProcess(0)
        }
    }
}
