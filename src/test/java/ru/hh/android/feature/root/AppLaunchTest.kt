package ru.hh.android.feature.root

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.hh.android.common.ApplicantApplication
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerData
import server.ServerStore
import toothpick.Toothpick

/**
 * The start command (README, "Start"): the app as a user starts it, against the server stand-in on this machine, which
 * holds the data file stubs/server/start-data.json (or the one given as -Dserver.data). Launches the launcher Activity
 * (with the link given as -Dlaunch.uri, as the app gets one in an intent), taps each text or test tag given as
 * -Dlaunch.taps (comma-separated, in order) once the screen settles, prints what the screen then shows (texts and test
 * tags) and saves a PNG of it as target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunchTest {

    @Test
    fun `a new guest's first start opens the onboarding, which warns when the device lacks the national root certificate`() {
        server.store.signOut()
        val shown = launch(link = null)
        assertTrue(shown.toString(), shown.any { "сертификат" in it })
    }

    @Test
    fun `start - the app with its data opens the home, whose search tab lists the server's vacancies, or opens -Dlaunch_uri`() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val link = System.getProperty("launch.uri")?.takeIf { it.isNotBlank() }
        val taps = System.getProperty("launch.taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val shown = launch(link, taps)
        val expected = if (link == null && taps.isEmpty()) listOf(
            "tag: home__bottom_tabs", "tag: main_screen__items_list", "tag: main_search__container", "text: Android developer",
        ) else emptyList()
        assertTrue(shown.toString(), shown.isNotEmpty() && shown.containsAll(expected))
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * Starts the launcher Activity with [link], if given, taps each of [taps] in turn, prints what it shows and saves
     * target/launch.png.
     */
    private fun launch(link: String?, taps: List<String> = emptyList()): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .apply { if (link != null) { action = Intent.ACTION_VIEW; data = Uri.parse(link) } else action = Intent.ACTION_MAIN }
        val controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        var shown = root.settled()
        taps.forEach { tap ->
            if (!root.tap(tap)) throw AssertionError("nothing to tap as \"$tap\" in: $shown")
            shown = root.settled()
        }
        println("launch: ${link ?: "launcher"}${taps.joinToString("") { ", tap: $it" }}\n" + shown.joinToString("\n") { "  $it" })
        println("server requests:\n" + server.store.requests.joinToString("\n") { "  $it" })
        File("target").mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.pause().stop().destroy()
        return shown
    }

    /** What shows once it has stayed the same for three seconds (the loads have come in), at most 20 s. */
    private fun View.settled(): List<String> {
        var shown = emptyList<String>()
        var changedAt = System.currentTimeMillis()
        val startedAt = changedAt
        while (System.currentTimeMillis() - changedAt < 3_000 && System.currentTimeMillis() - startedAt < 20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            val now = shown()
            if (now != shown) changedAt = System.currentTimeMillis()
            shown = now
        }
        return shown
    }

    /** Clicks the first shown view or Compose node whose text or test tag is [target], or the nearest clickable one holding it. */
    private fun View.tap(target: String): Boolean = when {
        visibility != View.VISIBLE -> false
        this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
            owner.measureAndLayoutForTest()
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val node = owner.semanticsOwner.unmergedRootSemanticsNode.all().firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.TestTag) == target ||
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == target }
            }
            generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
                ?.invoke() ?: false
        }
        this is TextView && text.toString() == target ->
            generateSequence(this as View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: false
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).tap(target) }
        else -> false
    }

    /** Each shown text as "text: ..." and each Compose test tag as "tag: ...", in screen order. */
    private fun View.shown(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
            owner.measureAndLayoutForTest()
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            owner.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { node ->
                listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)?.let { "tag: $it" }) +
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { "text: ${it.text}" }
            }
        }
        this is TextView -> listOf("text: $text").filter { text.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown() }
        else -> emptyList()
    }

    private val server: ApplicantServer = ApplicantServer(
        ServerData.read(File(System.getProperty("server.data")?.takeIf { it.isNotBlank() } ?: ServerData.START_DATA)).into(ServerStore()),
    ).start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
}
