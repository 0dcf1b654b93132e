package com.evvitia.iousave.www

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import server.IouServer
import java.time.Duration

/**
 * The app's host here: it does what Android does for the app under Robolectric. It launches the
 * manifest's launcher activity with MyApplication, starts each activity that the app starts, hands
 * results back, closes what the app finishes, runs the main looper, and lets a person (or a test)
 * read the screen, tap, type and go back; it plays the other apps too (the gallery, WeChat). main()
 * starts the app server's stand-in first and reads commands from standard input (see README.md);
 * tests use the same class.
 */
class AppHost {

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** The screens another one covers: paused and stopped until they are on top again. */
    private val covered = HashSet<ActivityController<out Activity>>()
    /** The request code each screen was started with (-1: no result asked for). */
    private val requests = HashMap<Activity, Int>()
    private val onActivityResult = Activity::class.java
        .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java).apply { isAccessible = true }
    private var lastToast: android.widget.Toast? = null
    /** The last request to another app (share, dial, gallery, WeChat), as that app receives it. */
    var outside: Intent? = null
        private set
    private val said = StringBuilder()

    val activity: Activity get() = stack.last().get()

    /** Starts the app as its launcher does, with every permission the manifest asks for granted. */
    fun launch(): AppHost {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*(info.requestedPermissions ?: emptyArray()))
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler { task ->
            Runnable { running.incrementAndGet(); try { task.run() } finally { running.decrementAndGet() } }
        }
        // a phone's shared storage is mounted (Robolectric's starts as removed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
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
            // each frame a phone draws moves what scrolls (the pager going to a tapped tab's page)
            if (stack.isNotEmpty()) roots().forEach { r -> views(r).forEach(View::computeScroll) }
            quiet = if (navigate() || running.get() > 0) 0 else quiet + 1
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
            // the same start in Robolectric's log with its request code (both lists give the latest first)
            val request = shadowOf(app).nextStartedActivityForResult?.requestCode ?: -1
            // an intent for another app (share, dial, gallery) is only shown; pick() answers a gallery
            val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
            if (name == null) {
                outside = intent
                said.append("another app: ${intent.action ?: intent.component?.packageName} ${intent.data ?: intent.type ?: ""}\n")
                continue
            }
            stack.lastOrNull()?.takeIf { !it.get().isFinishing && covered.add(it) }?.let { runCatching { it.pause().stop() } }
            stack.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup())
            requests[stack.last().get()] = request
            moved = true
        }
        for (c in stack.toList()) {
            val a = c.get()
            if (!a.isFinishing) continue
            val below = stack.indexOf(c) - 1
            stack.remove(c)
            runCatching { if (covered.remove(c)) c.destroy() else c.pause().stop().destroy() }
            val request = requests.remove(a) ?: -1
            if (below >= 0 && request >= 0) {
                // only a start for a result has a request to answer, with its own code; its caller (the
                // screen beneath) gets it even while the screen this one opened covers it, as Android keeps it for it
                runCatching { onActivityResult.invoke(stack[below].get(), request, shadowOf(a).resultCode, shadowOf(a).resultIntent) }
            }
            moved = true
        }
        // the screen on top again comes back to the front (onRestart, onStart, onResume)
        stack.lastOrNull()?.takeIf { !it.get().isFinishing && covered.remove(it) }?.let { runCatching { it.restart().resume() }; moved = true }
        return moved
    }

    /** The dialog (or bottom sheet) the screen on top shows over itself, if any. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
    }

    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView, activity.window.decorView)

    private fun views(root: View = roots().first()): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v !is ViewGroup) return
            for (i in 0 until v.childCount) {
                // a page scrolled off to the side (a pager's neighbours) is not on the screen
                val c = v.getChildAt(i)
                if (v.width > 0 && c.width > 0 && (c.right <= v.scrollX || c.left >= v.scrollX + v.width)) continue
                walk(c)
            }
        }
        walk(root)
        return out
    }

    private fun idName(v: View): String? =
        if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** The current screen: its activity, the dialog on top, a new toast, and every text it shows. */
    fun screen(): String {
        val sb = StringBuilder("== ${activity.javaClass.simpleName}")
        dialog()?.let { sb.append(" + dialog") }
        sb.append('\n').append(said)
        said.setLength(0)
        // each toast once, even one that says again what the last one said
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { sb.append("toast: ${ShadowToast.getTextOfLatestToast()}\n"); lastToast = it }
        for (v in views()) {
            // a picture without text shows its description (an icon that opens a screen)
            if (v !is TextView) { v.contentDescription?.let { sb.append("  ${v.javaClass.simpleName} [$it]\n") }; continue }
            val text = v.text?.toString()?.trim().orEmpty()
            val hint = if (v is EditText && text.isEmpty()) v.hint?.toString().orEmpty() else ""
            if (text.isEmpty() && hint.isEmpty() && idName(v) == null && v !is CompoundButton) continue
            sb.append("  ").append(v.javaClass.simpleName)
            idName(v)?.let { sb.append(" #").append(it) }
            if (v is CompoundButton) sb.append(if (v.isChecked) " [x]" else " [ ]")
            if (v.isClickable && !v.isEnabled) sb.append(" [off]")
            if (text.isNotEmpty()) sb.append(" \"").append(text.replace("\n", " / ")).append('"')
            if (hint.isNotEmpty()) sb.append(" (").append(hint).append(')')
            links(v).forEach { sb.append(" [").append(it.first).append(']') }
            sb.append('\n')
        }
        return sb.toString()
    }

    /** The view shown with this id name, or else with this text, or else with this description. */
    fun find(what: String): View {
        val all = views()
        return all.firstOrNull { idName(it) == what }
            ?: all.filter { it is TextView && it.text?.toString()?.trim() == what }.let { m -> m.firstOrNull { it.isClickable } ?: m.firstOrNull() }
            ?: all.firstOrNull { it.contentDescription?.toString() == what }
            ?: throw IllegalArgumentException("nothing shows \"$what\" on ${activity.javaClass.simpleName}")
    }

    /** The links inside a text (its clickable spans), by the words they cover. */
    private fun links(v: TextView): List<Pair<String, android.text.style.ClickableSpan>> {
        val t = v.text as? android.text.Spanned ?: return emptyList()
        return t.getSpans(0, t.length, android.text.style.ClickableSpan::class.java)
            .map { t.subSequence(t.getSpanStart(it), t.getSpanEnd(it)).toString().trim() to it }
    }

    fun tap(what: String): AppHost {
        // a link inside a text is tapped by its words
        for (t in views().filterIsInstance<TextView>()) links(t).firstOrNull { it.first == what }?.let { it.second.onClick(t); return settle() }
        var v: View? = find(what)
        while (v != null && !v.isClickable) {
            // a row of a list (a dialog's options) is tapped through its list
            val list = v.parent as? android.widget.AdapterView<*>
            if (list != null) {
                val at = list.getPositionForView(v)
                list.performItemClick(v, at, list.getItemIdAtPosition(at))
                return settle()
            }
            v = v.parent as? View
        }
        // a finger does nothing on a control that is off
        (v ?: find(what)).takeIf { it.isEnabled }?.performClick()
        return settle()
    }

    fun type(what: String, text: String): AppHost {
        val v = views().filterIsInstance<EditText>().firstOrNull { idName(it) == what || it.hint?.toString() == what }
            ?: find(what) as EditText
        v.requestFocus()
        // Robolectric's activity reports as its focus only what it is told
        shadowOf(activity).setCurrentFocus(v)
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

    /** Closes every screen still open, as the system does when the task goes, so none outlives a test (EventBus). */
    fun close() {
        for (c in stack.reversed()) runCatching { if (covered.remove(c)) c.destroy() else c.pause().stop().destroy() }
        stack.clear()
    }

    /** Presses the keyboard's action key (Go, Search, Done...) for the field being typed into. */
    fun enter(): AppHost {
        val v = activity.currentFocus as? TextView ?: throw IllegalArgumentException("no field is being typed into")
        v.onEditorAction(v.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
        return settle()
    }

    /** Saves what the screen shows as a picture (a screenshot), say a code for another phone to pick. */
    fun shot(file: String): AppHost {
        val root = roots().first()
        val picture = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(picture))
        java.io.File(file).outputStream().use { picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        said.append("saved the screen as $file\n")
        return this
    }

    /** The back key: it closes the dialog or bottom sheet on top first (if it may be cancelled), else the screen. */
    fun back(): AppHost {
        dialog()?.onBackPressed() ?: activity.onBackPressed()
        return settle()
    }

    /** Taps the checkbox of the list row that shows this text (or the checkbox of this id or text). */
    fun tick(what: String): AppHost {
        var row = find(what)
        while (row !is CompoundButton) {
            val list = row.parent as? View ?: throw IllegalArgumentException("\"$what\" is in no row of a list")
            if (list is RecyclerView || list is AdapterView<*>) break
            row = list
        }
        val box = views(row).firstOrNull { it is CompoundButton } ?: throw IllegalArgumentException("the row of \"$what\" has no checkbox")
        box.takeIf { it.isEnabled }?.performClick()
        return settle()
    }

    /**
     * Chooses an option as a finger does: in a Spinner (named by its id or the option it shows), or in
     * the list or the date picker (the option as yyyy-MM-dd, then OK) that tapping `what` opens.
     */
    fun choose(what: String, option: String): AppHost {
        val spinner = generateSequence(find(what)) { it.parent as? View }.firstOrNull { it is AbsSpinner } as AbsSpinner?
        if (spinner == null) tap(what)
        views().firstOrNull { it is DatePicker }?.let { picker ->
            val date = java.time.LocalDate.parse(option)
            (picker as DatePicker).updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            return tap("button1")
        }
        val list = spinner ?: views().firstOrNull { it is AdapterView<*> } as AdapterView<*>? ?: throw IllegalArgumentException("\"$what\" opens no options")
        // the option as its row shows it, though the row may be scrolled out of sight
        val at = (0 until list.count).firstOrNull { i -> views(list.adapter.getView(i, null, list)).any { it is TextView && it.text.toString().trim() == option } }
            ?: throw IllegalArgumentException("no option \"$option\" in \"$what\"")
        if (list === spinner) spinner.setSelection(at) else list.performItemClick(null, at, list.getItemIdAtPosition(at))
        return settle()
    }

    /** Scrolls the list on the screen to its end, as a finger flings it. */
    fun scroll(): AppHost {
        val list = views().firstOrNull { it is RecyclerView } as RecyclerView? ?: throw IllegalArgumentException("no list to scroll")
        list.smoothScrollToPosition((list.adapter?.itemCount ?: 1) - 1)
        // the fling takes its time
        return wait(1)
    }

    /** Puts WeChat on the phone, as another app: signed as the OpenSDK checks, with its pay entry. */
    fun installWeChat(): AppHost {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        val meta = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = WECHAT; signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply { packageName = WECHAT; metaData = meta }
        })
        said.append("WeChat is on the phone\n")
        return this
    }

    /**
     * Answers the app's last request to WeChat as WeChat does for the person: a sign-in agreed, with
     * this auth code (none: a new WeChat user's; the server maps a code to its user) or "cancel"led; a
     * share sent; a payment not paid, as these machines have no payment service.
     */
    fun answerWeChat(code: String? = null): AppHost {
        val request = outside?.takeIf { it.component?.packageName == WECHAT }?.extras ?: throw IllegalArgumentException("WeChat was not asked")
        val cancel = code == "cancel"
        val answer: BaseResp = when (request.getInt("_wxapi_command_type")) {
            ConstantsAPI.COMMAND_SENDAUTH -> SendAuth.Resp().apply {
                state = SendAuth.Req(request).state
                if (!cancel) this.code = code ?: "wx-" + java.util.UUID.randomUUID().toString().take(8)
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> PayResp().apply { prepayId = PayReq().apply { fromBundle(request) }.prepayId }
            else -> SendMessageToWX.Resp()
        }
        answer.errCode = if (cancel) BaseResp.ErrCode.ERR_USER_CANCEL else if (answer is PayResp) BaseResp.ErrCode.ERR_COMM else BaseResp.ErrCode.ERR_OK
        said.append("WeChat answers: " + when {
            cancel -> "cancelled"
            answer is SendAuth.Resp -> "signed in, auth code ${answer.code}"
            answer is PayResp -> "not paid"
            else -> "sent"
        } + "\n")
        answer.transaction = request.getString("_wxapi_basereq_transaction")
        val bundle = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        answer.toBundle(bundle)
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = WECHAT }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; content = "weixin://sendresp"; this.bundle = bundle
            targetClassName = "${app.packageName}.wxapi." + if (answer is PayResp) "WXPayEntryActivity" else "WXEntryActivity"
        })
        outside = null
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
                "type" -> {
                    // a hint may hold spaces: the field is the longest leading words that name one
                    val rest = line.trim().split(Regex("\\s+")).drop(1)
                    val n = (rest.size - 1 downTo 1).firstOrNull { n -> views().any { it is EditText && it.hint?.toString() == rest.take(n).joinToString(" ") } } ?: 1
                    type(rest.take(n).joinToString(" "), rest.drop(n).joinToString(" "))
                }
                "back" -> back()
                "tick" -> tick(line.trim().substringAfter(' '))
                "choose" -> choose(words.getOrElse(1) { "" }, words.getOrElse(2) { "" })
                "scroll" -> scroll()
                "wechat" -> when (words.getOrNull(1)) {
                    "install" -> installWeChat()
                    "answer" -> answerWeChat(words.getOrNull(2))
                    else -> throw IllegalArgumentException("wechat install | wechat answer [<auth code> | cancel]")
                }
                "enter" -> enter()
                "pick" -> pick(words[1])
                "shot" -> shot(words[1])
                "wait" -> wait(words.getOrElse(1) { "1" }.toLong())
                else -> { println("? show | tap <id or text> | type <id or hint> <text> | enter | back | tick <text in its row> | choose <spinner or field> <option> | scroll | shot <file> | pick <picture uri> | wechat install | wechat answer [<auth code> | cancel] | wait <seconds> | quit"); return true }
            }
        } catch (e: IllegalArgumentException) {
            println("! ${e.message}")
        }
        if (stack.isEmpty()) { println("== the app has closed"); return false }
        print(screen())
        return true
    }

    /** The start command's session: the app from its launcher, then the commands on standard input. */
    @RunWith(RobolectricTestRunner::class)
    // drawn as pixels on a common phone's screen, so a shot is a real picture of what a phone shows
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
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
        /** The RxJava tasks running now (the app's requests on its io threads): settle waits for them. */
        private val running = java.util.concurrent.atomic.AtomicInteger()
        private const val WECHAT = "com.tencent.mm"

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
