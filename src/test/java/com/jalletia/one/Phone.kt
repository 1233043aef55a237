package com.jalletia.one

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.util.PrefsCache
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Uses the app under Robolectric the way a person uses a phone: starts it from its launcher
 * activity, follows the activities it starts, shows each screen as text (views and Compose
 * nodes of every window) and as a PNG under target/screens, types into fields and taps labels.
 */
class Phone {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shots = 0
    private var crash: Throwable? = null
    val activity: Activity get() = stack.last().get()

    fun start(): Phone {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric binds a service only to a binder it is given: Firebase's session service, as a phone binds it.
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, sessions),
            Robolectric.buildService(sessions).create().get().onBind(Intent(app, sessions)))
        // Each start is a new process: the app's in-memory preference caches start empty (what is
        // stored stays).
        with(PrefsCache) {
            listOf<MutableMap<String, *>>(writeCache, readCache, encodedCache, stringCache, valueCache, keyCache).forEach { it.clear() }
        }
        // Frames come when the clock reaches them, as on a phone (not at once, which never ends with an endless animation).
        ShadowChoreographer.setPaused(true)
        // The provider is the JVM's, a test's sandbox is its own: each new sandbox puts in its own.
        if (java.security.Security.getProvider("AndroidKeyStore")?.javaClass != DeviceKeyStore::class.java) {
            java.security.Security.removeProvider("AndroidKeyStore")
            java.security.Security.addProvider(DeviceKeyStore())
        }
        // What the manifest's FirebaseInitProvider does on a phone, which Robolectric does not run.
        com.google.firebase.FirebaseApp.initializeApp(app)
        // A crash in a background thread stops the app on a phone: here it fails the test (and not the JVM).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    /** Closes every activity of the app, as swiping it away does, and starts it again from its launcher. */
    fun restart(): Phone {
        stack.asReversed().forEach { it.pause().stop().destroy() }
        stack.clear()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        return start()
    }

    private fun open(intent: Intent) {
        stack.lastOrNull()?.pause()?.stop()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The activity on top has the window focus, as on a phone.
        val controller = Robolectric.buildActivity(type, intent).setup()
        // Its first frame attaches its window.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        stack += controller.windowFocusChanged(true)
    }

    /** Runs the main looper, with the app's background threads, for [ms] and follows started activities. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle(ms: Long = 1500): Phone {
        val end = System.currentTimeMillis() + ms
        do {
            // The main looper's clock moves on with the real one, so frames are drawn and timers run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // Compose lays out what changed when its view draws, which Robolectric does not do: lay it out here.
            allViews().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.packageName == RuntimeEnvironment.getApplication().packageName) open(next)
            else if (next != null) println("(leaves the app: $next)")
            while (stack.size > 1 && activity.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
            stack.filter { it !== stack.last() && it.get().isFinishing }.forEach { stack.remove(it.destroy()) }
            crash?.let { throw AssertionError("the app stopped", it) }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return this
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    private fun idName(view: View): String =
        // Ids made at run time (View.generateViewId: ViewPager2's list and its pages) name no resource:
        // a resource id has its package in the top byte.
        if (view.id == View.NO_ID || view.id ushr 24 == 0) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private fun views(view: View, out: MutableList<View> = ArrayList()): List<View> {
        if (view.visibility != View.VISIBLE) return out
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    private fun allViews(): List<View> = roots().flatMap { views(it) }

    private fun nodes(node: SemanticsNode, out: MutableList<SemanticsNode> = ArrayList()): List<SemanticsNode> {
        out += node
        node.children.forEach { nodes(it, out) }
        return out
    }

    /** The Compose semantics nodes of every window. */
    fun composeNodes(): List<SemanticsNode> = allViews()
        .filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Ticks the check box of a Compose screen that has no label of its own (the last one shown). */
    fun tick(): Phone {
        composeNodes().lastOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
            ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: throw AssertionError("no check box on the screen")
        return settle(500)
    }

    private fun words(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
    ).filter { it.isNotBlank() }.joinToString(" ")

    /** The screen as text: one line a visible text, field or control. */
    fun screen(): String {
        val lines = ArrayList<String>()
        lines += "== " + activity.javaClass.simpleName
        for (view in allViews()) {
            val name = idName(view).let { if (it.isEmpty()) "" else "[$it] " }
            when (view) {
                is EditText -> lines += "$name<input: ${view.text}> ${view.hint ?: ""}".trimEnd()
                is CompoundButton -> lines += "$name(${if (view.isChecked) "x" else " "}) ${view.text}"
                is TextView -> if (view.text.isNotBlank()) lines += "$name${if (view.isClickable) "<${view.text}>" else view.text}"
            }
        }
        for (node in composeNodes()) {
            val text = words(node)
            if (text.isEmpty()) continue
            lines += when {
                SemanticsActions.SetText in node.config -> "<input: $text>"
                generateSequence(node) { it.parent }.any { SemanticsActions.OnClick in it.config } -> "<$text>"
                else -> text
            }
        }
        return lines.joinToString("\n")
    }

    fun show(): Phone {
        println(screen())
        val dir = File("target/screens").apply { mkdirs() }
        roots().forEachIndexed { i, root ->
            if (root.width == 0 || root.height == 0) return@forEachIndexed
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(dir, "%02d-%s-%d.png".format(++shots, activity.javaClass.simpleName, i))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(screen: $file)")
        }
        return this
    }

    private fun matches(view: View, label: String) = idName(view) == label ||
        (view as? TextView)?.text?.toString() == label || (view as? TextView)?.hint?.toString() == label ||
        view.contentDescription?.toString() == label

    /** Taps the control that shows [label] (its text, id name or description). */
    fun click(label: String): Phone {
        // What is to be tapped may still be loading: wait for it a while, as a person does.
        val end = System.currentTimeMillis() + 5000
        while (!tap(label)) {
            if (System.currentTimeMillis() > end) throw AssertionError("no \"$label\" on the screen:\n" + screen())
            settle(250)
        }
        return settle()
    }

    private fun tap(label: String): Boolean {
        // The window on top (a dialog over its screen) is looked at first, as a finger reaches it first.
        for (root in roots().asReversed()) {
            val view = views(root).lastOrNull { matches(it, label) }
            if (view != null) {
                // A row of a list (e.g. a dialog's choices) is tapped through its list.
                val list = generateSequence(view.parent) { it.parent }.filterIsInstance<AdapterView<*>>().firstOrNull()
                if (list != null) {
                    val row = generateSequence(view) { it.parent as? View }.first { it.parent === list }
                    val position = list.getPositionForView(row)
                    list.performItemClick(row, position, list.getItemIdAtPosition(position))
                    return true
                }
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
                return true
            }
            var node: SemanticsNode? = views(root).filterIsInstance<ViewRootForTest>()
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { words(it) == label } ?: continue
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
                ?: throw AssertionError("\"$label\" can't be tapped")
            return true
        }
        return false
    }

    /** Types [text] into the field named by its id, hint or label. */
    fun type(field: String, text: String): Phone {
        val view = allViews().lastOrNull { it is EditText && matches(it, field) }
        if (view != null) {
            (view as EditText).setText(text)
            return settle(300)
        }
        val node = composeNodes().lastOrNull { SemanticsActions.SetText in it.config && (words(it) == field ||
            it.children.any { child -> words(child) == field }) }
            ?: throw AssertionError("no field \"$field\" on the screen:\n" + screen())
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        return settle(300)
    }

    /**
     * Logs in from the login screen as the backend stand-in's seeded user and declines the offer of a
     * biometric log in, as a person does the first time; the app then shows MainActivity.
     */
    fun login(user: String = "alice", password: String = "Passw0rd!"): Phone {
        type("textInputEditUsername", user).type("textInputEditPassword", password).click("buttonLogin").settle(3000)
        return click(activity.getString(res.StringResIds.biometric_enable_login_negative)).settle(3000)
    }

    fun back(): Phone {
        // As on a phone, an open dialog or sheet is the window on top: it takes back before the activity.
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
            generateSequence(it.context) { c -> (c as? android.content.ContextWrapper)?.baseContext }.any { c -> c === activity } }
        if (dialog != null) {
            @Suppress("DEPRECATION") dialog.onBackPressed()
            return settle()
        }
        (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            ?: activity.finish()
        return settle()
    }

    /** One typed step: show | type FIELD TEXT | click LABEL (or tap) | back | wait MS. */
    fun step(step: String): Phone {
        val rest = step.substringAfter(' ', "")
        return when (step.substringBefore(' ')) {
            "show" -> show()
            "type" -> type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
            "click", "tap" -> click(rest)
            "back" -> back()
            "wait" -> settle(rest.toLong())
            else -> throw IllegalArgumentException("unknown step: $step")
        }
    }
}
