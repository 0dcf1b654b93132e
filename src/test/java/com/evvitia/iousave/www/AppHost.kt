package com.evvitia.iousave.www

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.IouServer
import java.time.Duration

/**
 * The app's host here: it does what Android does for the app under Robolectric. It launches the
 * manifest's launcher activity with MyApplication, starts each activity that the app starts, hands
 * results back, closes what the app finishes, runs the main looper, and lets a person (or a test)
 * read the screen, tap, type and go back. main() starts the app server's stand-in first and reads
 * commands from standard input (see README.md); tests use the same class.
 */
class AppHost {

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToast: String? = null
    private var outside: Intent? = null
    private val said = StringBuilder()

    val activity: Activity get() = stack.last().get()

    /** Starts the app as its launcher does, with every permission the manifest asks for granted. */
    fun launch(): AppHost {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*(info.requestedPermissions ?: emptyArray()))
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return settle()
    }

    fun start(intent: Intent): AppHost {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return settle()
    }

    /** Runs the main looper and the app's navigation until nothing is left to do. */
    fun settle(): AppHost {
        var quiet = 0
        val deadline = System.currentTimeMillis() + 10_000
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (navigate()) 0 else quiet + 1
            Thread.sleep(40)
        }
        return this
    }

    /** Lets the clock run on (timers, delayed closes). */
    fun wait(seconds: Long): AppHost {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return settle()
    }

    private fun navigate(): Boolean {
        var moved = false
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            // an intent for another app (share, dial, gallery) is only shown; pick() answers a gallery
            val name = intent.component?.className
            if (name == null) {
                outside = intent
                said.append("another app: ${intent.action} ${intent.data ?: intent.type ?: ""}\n")
                continue
            }
            stack.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup())
            moved = true
        }
        for (c in stack.toList()) {
            val a = c.get()
            if (!a.isFinishing) continue
            val wasTop = c === stack.last()
            stack.remove(c)
            runCatching { c.pause().stop().destroy() }
            if (wasTop && stack.isNotEmpty()) {
                // only a start for a result has a request to answer
                runCatching { shadowOf(activity).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent) }
            }
            moved = true
        }
        return moved
    }

    private fun roots(): List<View> {
        val dialog = ShadowDialog.getLatestDialog()
        val top = if (dialog != null && dialog.isShowing) listOf<View>(dialog.window!!.decorView) else emptyList()
        return top + activity.window.decorView
    }

    private fun views(root: View = roots().first()): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun idName(v: View): String? =
        if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** The current screen: its activity, the dialog on top, a new toast, and every text it shows. */
    fun screen(): String {
        val sb = StringBuilder("== ${activity.javaClass.simpleName}")
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { sb.append(" + dialog") }
        sb.append('\n').append(said)
        said.setLength(0)
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let { sb.append("toast: $it\n"); lastToast = it }
        for (v in views()) {
            if (v !is TextView) continue
            val text = v.text?.toString()?.trim().orEmpty()
            val hint = if (v is EditText && text.isEmpty()) v.hint?.toString().orEmpty() else ""
            if (text.isEmpty() && hint.isEmpty() && idName(v) == null) continue
            sb.append("  ").append(v.javaClass.simpleName)
            idName(v)?.let { sb.append(" #").append(it) }
            if (v is CompoundButton) sb.append(if (v.isChecked) " [x]" else " [ ]")
            if (text.isNotEmpty()) sb.append(" \"").append(text.replace("\n", " / ")).append('"')
            if (hint.isNotEmpty()) sb.append(" (").append(hint).append(')')
            sb.append('\n')
        }
        return sb.toString()
    }

    /** The view shown with this id name, or else with this text. */
    fun find(what: String): View {
        val all = views()
        return all.firstOrNull { idName(it) == what }
            ?: all.firstOrNull { it is TextView && it.text?.toString()?.trim() == what }
            ?: throw IllegalArgumentException("nothing shows \"$what\" on ${activity.javaClass.simpleName}")
    }

    fun tap(what: String): AppHost {
        var v: View? = find(what)
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: find(what)).performClick()
        return settle()
    }

    fun type(what: String, text: String): AppHost {
        val v = views().filterIsInstance<EditText>().firstOrNull { idName(it) == what || it.hint?.toString() == what }
            ?: find(what) as EditText
        v.requestFocus()
        v.setText(text)
        return settle()
    }

    /** Answers the last request to another app (the gallery) with this picture, as a person picks one. */
    fun pick(uri: String): AppHost {
        val request = outside ?: throw IllegalArgumentException("no other app was asked")
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(android.net.Uri.parse(uri)))
        outside = null
        return settle()
    }

    fun back(): AppHost {
        activity.onBackPressed()
        return settle()
    }

    /** Runs one command line of the start command's language; returns false for "quit". */
    fun run(line: String): Boolean {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        try {
            when (words[0]) {
                "", "#" -> return true
                "quit" -> return false
                "show" -> Unit
                "tap" -> tap(line.trim().substringAfter(' '))
                "type" -> type(words[1], words.getOrElse(2) { "" })
                "back" -> back()
                "pick" -> pick(words[1])
                "wait" -> wait(words.getOrElse(1) { "1" }.toLong())
                else -> { println("? show | tap <id or text> | type <id or hint> <text> | back | pick <picture uri> | wait <seconds> | quit"); return true }
            }
        } catch (e: IllegalArgumentException) {
            println("! ${e.message}")
        }
        print(screen())
        return true
    }

    /** The start command's session: the app from its launcher, then the commands on standard input. */
    @RunWith(RobolectricTestRunner::class)
    class Session {
        @Test
        fun run() {
            val host = AppHost().launch()
            print(host.screen())
            val input = System.`in`.bufferedReader()
            while (true) {
                val line = input.readLine() ?: break
                println("> $line")
                if (!host.run(line)) break
            }
        }
    }

    companion object {
        /** Starts the app server's stand-in on 127.0.0.1 and points the app at it, then the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = IouServer.start(args.getOrNull(0)?.toInt() ?: 0)
            System.setProperty("iousave.baseUrl", server.baseUrl())
            println("app server on ${server.baseUrl()}")
            val result = JUnitCore.runClasses(Session::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
