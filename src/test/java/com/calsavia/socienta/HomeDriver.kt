package com.calsavia.socienta

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.home.HomeActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Drives the home for the tests of its jobs: the app started with a stored session up to
 * HomeActivity, and the Compose screens read and tapped across every window (drawers, dialogs and
 * drop-downs have their own). Lazy rows place their items only on layout, so each step lays the
 * Compose views out.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class HomeDriver(val d: AppDriver) {
    lateinit var home: HomeActivity
    private var last: List<String> = emptyList()

    /** From the launcher, with a stored session, to the home; [beforeHome] runs once the splash is done. */
    fun start(beforeHome: () -> Unit = {}): HomeActivity {
        d.storeSession()
        d.launch()
        val intent = d.awaitStarted()
        beforeHome()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        home = d.follow(intent) as HomeActivity
        return home
    }

    private val navHost: NavHostFragment
        get() = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

    val nav: NavController get() = navHost.navController

    /** The fragment of the home graph's current destination. */
    fun screen(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

    /** The name of the home graph's current destination. */
    fun destination(): String = home.resources.getResourceEntryName(nav.currentDestination!!.id)

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    private fun composeRoots(): List<ViewRootForTest> {
        val out = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest && v.isAttachedToWindow) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }

    fun nodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    /** The texts shown now, top to bottom per window. */
    fun texts(): List<String> = composeRoots().flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(false).sortedBy { it.boundsInRoot.top }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }.also { last = it }

    /** The texts of the view screens (fragments with layouts, dialogs) shown now. */
    fun viewTexts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }

    /** The views of [type] shown now. */
    fun <T : View> views(type: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (type.isInstance(v)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }

    /** The view with [id] in any window shown now. */
    fun <T : View> view(id: Int): T = roots().firstNotNullOf { it.findViewById<T>(id) }

    fun shows(vararg s: String): Boolean = texts().let { t -> s.all { x -> t.any { it.contains(x) } } }

    /** A few frames: the main looper runs 50 ms and the Compose views are laid out. */
    fun frames() = repeat(3) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    /** As [frames], for a popup that re-positions itself each frame, so the looper is never idle. */
    fun steps(n: Int = 200) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(n) { if (!looper.isIdle) looper.runOneTask() }
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    fun until(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) = try {
        d.until(timeoutMs, what) { frames(); done() }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; screen: $last")
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target
    }

    fun tap(node: SemanticsNode) = clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The first clickable that shows [label] (itself or a child). */
    fun node(label: String, exact: Boolean = false): SemanticsNode = nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { if (exact) it.text == label else it.text.contains(label) } == true
    }.firstNotNullOfOrNull { clickable(it) } ?: throw AssertionError("no \"$label\" to tap: ${texts()}")

    /** Taps what shows [label] (or its clickable parent). */
    fun click(label: String, exact: Boolean = false) {
        frames()
        tap(node(label, exact))
        frames()
    }

    /** Taps the Requests tab's [label] button, turning its pager to the second page when needed. */
    fun requestButton(label: String) {
        frames()
        if (!texts().contains(label)) {
            val first = d.text(R.string.move_in_w)
            fun holds(n: SemanticsNode): Boolean =
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == first } == true || n.children.any { holds(it) }
            nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && holds(it) }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
            until("the pager's second page") { texts().contains(label) }
        }
        click(label, exact = true)
    }

    /**
     * On the upload screen: "Pick image or PDF", the system's picker answers [file] (the user
     * allows reading pictures first), then Submit; the screen hands the file back to the one
     * that asked.
     */
    fun upload(file: File) {
        until("the upload screen") { destination() == "docuementUploadFragment" && ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        frames()
        view<View>(R.id.submit_btn).performClick()
        until("the screen that asked") { destination() != "docuementUploadFragment" }
    }

    /** Picks [label] in the drop-down [id] as a tap on its list does, once its choices are loaded. */
    fun pick(id: Int, label: String) {
        until("$label to pick") { view<AutoCompleteTextView>(id).adapter.let { a -> a != null && (0 until a.count).any { a.getItem(it).toString() == label } } }
        val s = view<AutoCompleteTextView>(id)
        val i = (0 until s.adapter.count).first { s.adapter.getItem(it).toString() == label }
        s.setText(label, false)
        s.onItemClickListener.onItemClick(ListView(s.context).apply { adapter = s.adapter }, null, i, i.toLong())
    }

    /** From the launcher to the home's Requests tab (the second tab). */
    fun requestsTab() {
        start()
        until("the dashboard") { shows("A-101, South Bay") }
        tap(nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.sortedBy { it.boundsInRoot.left }[1])
        until("the Requests tab") { shows(d.text(R.string.maintenance), d.text(R.string.general_request)) }
    }
}
