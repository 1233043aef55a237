package com.jalletia.one

import com.google.firebase.database.FirebaseDatabase
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command (README: mvn -q process-test-classes -Dstart): starts the app from its launcher with the
 * backend stand-in, shows the first screen, then takes typed steps (see [Phone.step]) from standard
 * input until quit, showing the screen after each and the toasts the step raised. Under `mvn test` it shows the first
 * screen only. Its screen is a phone's (411 x 914 dp), not Robolectric's small default.
 */
@RunWith(PhoneRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp-xxhdpi")
class StartCommand {
    @Test
    fun start() {
        val phone = Phone().start()
        // What the seed puts in the realtime database (an emergency broadcast), as the backend writes it there.
        for (row in StandIn.rows("realtimeDatabase")) {
            FirebaseDatabase.getInstance().getReference(row["path"].asString).setValue(row["value"].asJsonObject.entrySet()
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() })
        }
        phone.settle().show()
        phone.toasts().forEach(::println)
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
            phone.toasts().forEach(::println)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            System.setProperty("start.stdin", "true")
            // The classes started are the sources' as they are now: the next start compiles only what changes after this.
            System.getProperty("start.stamps")?.split(' ')?.forEach { File(it).apply { createNewFile() }.setLastModified(System.currentTimeMillis()) }
            JUnitCore.runClasses(StartCommand::class.java).failures.forEach { println(it.trace) }
            // The app's threads (its server, Firebase) would keep the JVM up: quit ends the program.
            exitProcess(0)
        }
    }
}
