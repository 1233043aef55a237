package com.jalletia.one

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import app.util.PrefsCache
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.one.service.JalletiaFirebaseMessagingService
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * Uses the app under Robolectric the way a person uses a phone: starts it from its launcher
 * activity, follows the activities it starts, shows each screen as text (views and Compose
 * nodes of every window) and as a PNG under target/screens, types into fields and taps labels.
 */
class Phone {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shots = 0
    private var crash: Throwable? = null
    private var toastsSeen = 0
    /** What the app started for a result (a picker, the scanner, the crop screen) and is not answered yet. */
    private val requests = ArrayList<ShadowActivity.IntentForResult>()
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
        // The phone's photo store: its new pictures (MediaStore's first ids) are written under target/photos
        // (Robolectric's own file stream cannot be closed on Java 17).
        for (n in 1..9) shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$n")) {
            File("target/photos").apply { mkdirs() }.resolve("$n.jpg").outputStream()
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
        // A new task that clears the old one (log in, as on a phone) ends every activity under it.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.asReversed().forEach { it.pause().stop().destroy() }
            stack.clear()
        }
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
                // One that is finishing too (it started the one closed) does not come back, as on a phone.
                if (!activity.isFinishing) stack.last().restart().resume()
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

    /**
     * Ticks the check box or switch shown with [label] (its text, id name or description, or its row's text); without a
     * label, the last one on the screen (the terms boxes have no label of their own).
     */
    fun tick(label: String? = null): Phone {
        val box = allViews().lastOrNull { it is CompoundButton && (label == null || matches(it, label)) }
        val node = composeNodes().lastOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config &&
            (label == null || text(it) == label || it.parent?.let { row -> text(row).contains(label) } == true) }
        when {
            node != null -> press(node, label ?: "check box")
            box != null -> press(box, label ?: "check box")
            else -> throw AssertionError("no check box ${label?.let { "\"$it\" " } ?: ""}on the screen")
        }
        return settle(500)
    }

    /** The words of [node] and of the nodes under it. */
    private fun text(node: SemanticsNode): String = nodes(node).map { words(it) }.filter { it.isNotEmpty() }.joinToString(" ")

    /** Taps [node] as a finger does: a disabled control does nothing. */
    private fun press(node: SemanticsNode, label: String) {
        if (SemanticsProperties.Disabled in node.config) throw AssertionError("\"$label\" is disabled: the tap does nothing")
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun press(view: View, label: String) {
        if (!view.isEnabled) throw AssertionError("\"$label\" is disabled: the tap does nothing")
        view.performClick()
    }

    /** A control that shows no text or description (an icon): the screen lists it with a number, `tap #N` taps it. */
    private fun blank(view: View) = view.isClickable && view !is EditText && view !is ViewRootForTest &&
        views(view).none { (it as? TextView)?.text?.isNotBlank() == true || !it.contentDescription.isNullOrBlank() || it is ViewRootForTest }

    private fun blank(node: SemanticsNode) = SemanticsActions.OnClick in node.config && text(node).isEmpty()

    /** Taps the [n]th control without text or description of the screen (numbered as [screen] lists them). */
    fun tap(n: Int): Phone {
        val views = allViews().filter(::blank)
        val nodes = composeNodes().filter(::blank)
        when {
            n in 1..views.size -> press(views[n - 1], "#$n")
            n - views.size in 1..nodes.size -> press(nodes[n - views.size - 1], "#$n")
            else -> throw AssertionError("no #$n on the screen:\n" + screen())
        }
        return settle()
    }

    /** Scrolls the screen's lists until [text] is in view (a lazy list composes only the items it shows). */
    fun scroll(text: String): Phone {
        val height = RuntimeEnvironment.getApplication().resources.displayMetrics.heightPixels
        repeat(40) {
            val view = allViews().lastOrNull { it is TextView && it.text.toString() == text }
            val found = composeNodes().lastOrNull { words(it) == text }?.boundsInWindow
            if (view?.getGlobalVisibleRect(android.graphics.Rect()) == true || (found != null && found.top >= 0 && found.bottom <= height)) return this
            val up = found != null && found.top < 0
            val list = composeNodes().lastOrNull { node -> node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                ?.let { if (up) it.value() > 0 else it.value() < it.maxValue() } == true && SemanticsActions.ScrollBy in node.config }
            if (list != null) list.config[SemanticsActions.ScrollBy].action?.invoke(0f, (if (up) -0.4f else 0.4f) * list.size.height)
            else allViews().lastOrNull { it.canScrollVertically(if (up) -1 else 1) }?.let { it.scrollBy(0, (if (up) -0.4f else 0.4f).times(it.height).toInt()) }
                ?: throw AssertionError("no \"$text\" on the screen, and nothing more to scroll:\n" + screen())
            settle(300)
        }
        throw AssertionError("no \"$text\" on the screen")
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
        var blanks = 0
        for (view in allViews()) {
            val name = idName(view).let { if (it.isEmpty()) "" else "[$it] " }
            when {
                view is EditText -> lines += "$name<input: ${view.text}> ${view.hint ?: ""}".trimEnd()
                view is CompoundButton -> lines += "$name(${if (view.isChecked) "x" else " "}) ${view.text}".trimEnd() +
                    if (blank(view)) " <#${++blanks}>" else ""
                view is TextView && view.text.isNotBlank() -> lines += "$name${if (view.isClickable) "<${view.text}>" else view.text}"
                blank(view) -> lines += "$name<#${++blanks}>"
            }
        }
        for (node in composeNodes()) {
            val text = words(node)
            if (blank(node)) lines += when (node.config.getOrNull(SemanticsProperties.ToggleableState)) {
                null -> "<#${++blanks}>"
                ToggleableState.On -> "(x) <#${++blanks}>"
                else -> "( ) <#${++blanks}>"
            }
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
        // One picture of the screen, as a phone shows it: each window where the window manager puts it, a dialog over
        // its screen dimmed behind it.
        val metrics = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots()) {
            val params = root.layoutParams as? WindowManager.LayoutParams ?: continue
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
            val at = Rect().also { Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File(dir, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(screen: $file)")
        return this
    }

    private fun matches(view: View, label: String) = idName(view) == label ||
        (view as? TextView)?.text?.toString() == label || (view as? TextView)?.hint?.toString() == label ||
        view.contentDescription?.toString() == label

    /** Taps the control that shows [label] (its text, id name or description); a disabled one does nothing. */
    fun click(label: String): Phone {
        // What is to be tapped may still be loading (or not yet enabled): wait for it a while, as a person does.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            val tapped = try { tap(label) } catch (e: Disabled) {
                if (System.currentTimeMillis() > end) throw AssertionError("\"$label\" is disabled: the tap does nothing")
                false
            }
            if (tapped) break
            if (System.currentTimeMillis() > end) throw AssertionError("no \"$label\" on the screen:\n" + screen())
            settle(250)
        }
        return settle()
    }

    private class Disabled : Exception()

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
                if (!(target ?: view).isEnabled) throw Disabled()
                (target ?: view).performClick()
                return true
            }
            var node: SemanticsNode? = views(root).filterIsInstance<ViewRootForTest>()
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { words(it) == label } ?: continue
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            if (node == null) throw AssertionError("\"$label\" can't be tapped")
            if (SemanticsProperties.Disabled in node.config) throw Disabled()
            node.config[SemanticsActions.OnClick].action?.invoke()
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

    /** Picks [item] of the drop-down field [field] (its id, hint or label), as a person picks it from the open list. */
    fun choose(field: String, item: String): Phone {
        val box = allViews().lastOrNull { it is AutoCompleteTextView && matches(it, field) } as AutoCompleteTextView?
            ?: return click(field).click(item)
        click(field)
        val index = (0 until box.adapter.count).firstOrNull { i -> box.adapter.getItem(i)?.toString() == item ||
            views(box.adapter.getView(i, null, FrameLayout(activity))).any { (it as? TextView)?.text?.toString() == item } }
            ?: throw AssertionError("no \"$item\" in \"$field\"")
        // The row is tapped in the open list, as a finger picks it (a list selection is not kept in touch mode).
        val list = allViews().filterIsInstance<ListView>().last { it.adapter === box.adapter }
        list.performItemClick(list.getChildAt(index - list.firstVisiblePosition) ?: box, index, list.getItemIdAtPosition(index))
        return settle(500)
    }

    /** Answers the open screen that the app started for a result ([asked]), as that screen (a picker, the scanner) does. */
    private fun answer(what: String, asked: (Intent) -> Boolean, data: (Intent) -> Intent): Phone {
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.toCollection(requests)
        val request = requests.lastOrNull { asked(it.intent) } ?: throw AssertionError("no $what is open")
        requests.remove(request)
        // A screen of the app opened for it (the crop screen) closes.
        if (stack.size > 1 && activity.intent.filterEquals(request.intent)) {
            activity.finish()
            settle(500)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data(request.intent))
        return settle(3000)
    }

    /** Answers an open image picker or camera with a small image, as the gallery does; the crop screen that follows hands it back. */
    fun photo(): Phone {
        val image = File.createTempFile("photo", ".png").apply { writeBytes(PNG) }
        answer("image picker or camera", { it.action in PICKERS }) { request ->
            if (request.action != MediaStore.ACTION_IMAGE_CAPTURE) Intent().setData(Uri.fromFile(image))
            else Intent().also { request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { out -> activity.contentResolver.openOutputStream(out)?.use { it.write(PNG) } } }
        }
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.toCollection(requests)
        if (requests.any { it.intent.component?.className == UCropActivity::class.java.name }) {
            answer("crop screen", { it.component?.className == UCropActivity::class.java.name }) {
                UCrop.getOutput(it)?.path?.let { path -> File(path).writeBytes(PNG) }
                Intent().putExtras(it)
            }
        }
        return this
    }

    /** Answers an open code scanner with [text], as it does when it reads a QR code. */
    fun scan(text: String): Phone = answer("code scanner", { it.action == "com.google.zxing.client.android.SCAN" }) {
        Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE")
    }

    /** Delivers a push message with [data] to the app's messaging service, as the device does. */
    fun push(vararg data: Pair<String, String>): Phone {
        val bundle = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        Robolectric.buildService(JalletiaFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        return settle(1000)
    }

    /** Answers an open biometric prompt with a known finger ([ok]) or an unknown one. */
    fun fingerprint(ok: Boolean): Phone {
        try {
            if (ok) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() else ShadowBiometricPrompt.failCurrentSessionOnce()
        } catch (e: RuntimeException) {
            throw AssertionError("no fingerprint prompt is open")
        }
        return settle(1000)
    }

    /** The toasts raised since the last call, as `(toast) TEXT`. */
    fun toasts(): List<String> {
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
        return shown.drop(toastsSeen).also { toastsSeen = shown.size }.map { toast: Toast ->
            val words = text.get(Shadow.extract<ShadowToast>(toast)) as String?
                ?: toast.view?.let { views(it) }.orEmpty().filterIsInstance<TextView>().joinToString(" ") { it.text }
            "(toast) $words"
        }
    }

    /**
     * One typed step: show | type FIELD TEXT | click LABEL (or tap) | tap #N | tick [LABEL] | choose FIELD ITEM |
     * scroll TEXT | back | wait MS | restart | photo | scan TEXT | push KEY=VALUE ... | fingerprint ok|fail.
     * A FIELD or LABEL of more than one word is given in quotes ("Full name").
     */
    fun step(step: String): Phone {
        val (command, rest) = step.trim().substringBefore(' ') to unquote(step.trim().substringAfter(' ', "").trim())
        val (first, second) = split(step.trim().substringAfter(' ', ""))
        return when (command) {
            "show" -> show()
            "type" -> type(first, second)
            "click", "tap" -> if (rest.matches(Regex("#\\d+"))) tap(rest.drop(1).toInt()) else click(rest)
            "tick" -> tick(rest.ifEmpty { null })
            "choose" -> choose(first, second)
            "scroll" -> scroll(rest)
            "back" -> back()
            "wait" -> settle(rest.toLong())
            "restart" -> restart().settle(3000)
            "photo" -> photo()
            "scan" -> scan(rest)
            "push" -> push(*Regex("(\\S*?)\"([^\"]*)\"|(\\S+)").findAll(rest).map { it.groupValues[1] + it.groupValues[2] + it.groupValues[3] }
                .map { it.substringBefore('=') to it.substringAfter('=', "") }.toList().toTypedArray())
            "fingerprint" -> fingerprint(rest == "ok")
            else -> throw IllegalArgumentException("unknown step: $step")
        }
    }

    private fun unquote(text: String) = if (text.length >= 2 && text.startsWith('"') && text.endsWith('"')) text.substring(1, text.length - 1) else text

    /** Splits "FIRST REST", FIRST a word or words in quotes. */
    private fun split(text: String): Pair<String, String> {
        val t = text.trim()
        val end = if (t.startsWith('"')) t.indexOf('"', 1).let { if (it < 0) t.length else it + 1 } else t.indexOf(' ').let { if (it < 0) t.length else it }
        return unquote(t.substring(0, end)) to unquote(t.substring(end).trim())
    }

    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        val PICKERS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, Intent.ACTION_CHOOSER,
            MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_PICK_IMAGES)
    }
}
