package com.calsavia.socienta.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/**
 * The host of the README's start command (`./build.sh test -Dtest=AppHost`): starts the REST
 * stand-in, launches the app from its launcher intent as Android would, starts each activity the
 * app asks for, prints the text each screen shows whenever it changes and saves a screenshot of it
 * under target/screens/. Left out of the test run (see the pom's surefire excludes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        val server = StandInServer().start()
        System.setProperty("socienta.baseUrl", "http://127.0.0.1:${server.port}/")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var current: Activity? = null
        var shown = ""
        var quiet = 0
        var shots = 0
        while (quiet < 30) {
            intent?.let {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(it.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, it).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            intent = shadowOf(app).nextStartedActivity
            val root = current?.window?.decorView ?: break
            val text = texts(root).joinToString(" | ")
            if (text != shown) {
                shown = text
                quiet = 0
                println("[${current!!.javaClass.simpleName}] $text")
                screenshot(root, File(screens, "%02d-%s.png".format(++shots, current!!.javaClass.simpleName)))
            } else {
                quiet++
            }
        }
        server.stop()
    }

    /** The texts a screen shows: its visible TextViews and the text of its Compose nodes. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeTexts(it) }

    private fun screenshot(root: View, file: File) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
