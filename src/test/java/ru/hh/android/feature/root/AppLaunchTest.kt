package ru.hh.android.feature.root

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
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
 * -Dlaunch.taps (comma-separated, in order; "back" presses back, "X=TEXT" types in a field, "type:TEXT" types TEXT in the
 * text field on top) once the screen settles, prints what the screen then shows (texts and test tags) and saves a PNG of
 * it as target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunchTest {

    @Test
    fun `a new guest's first start opens the onboarding, which warns when the device lacks the national root certificate`() {
        val shown = launch(link = null)
        assertTrue(shown.toString(), shown.any { "сертификат" in it })
    }

    @Test
    fun `start - the app with its data opens the home, whose search tab lists the server's vacancies, or opens -Dlaunch_uri`() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        // The device is online, as a user's is.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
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
    }

    /**
     * Starts the launcher Activity with [link], if given, taps each of [taps] in turn once the screen settles, prints
     * what then shows (its dialogs and sheets too) and saves target/launch.png.
     */
    private fun launch(link: String?, taps: List<String> = emptyList()): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .apply { if (link != null) { action = Intent.ACTION_VIEW; data = Uri.parse(link) } else action = Intent.ACTION_MAIN }
        val controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).setup()
        var shown = settledScreen()
        taps.forEach { tap ->
            when {
                tap == "back" -> controller.get().onBackPressedDispatcher.onBackPressed()
                tap.startsWith("type:") -> typeOnScreen(tap.removePrefix("type:"))
                else -> tapOnScreen(tap)
            }
            shown = settledScreen()
        }
        println("launch: ${link ?: "launcher"}${taps.joinToString("") { ", tap: $it" }}\n" + shown.joinToString("\n") { "  $it" })
        println("server requests:\n" + server.store.requests.joinToString("\n") { "  $it" })
        File("target").mkdirs()
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { window ->
            val at = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.pause().stop().destroy()
        return shown
    }

    companion object {
        private lateinit var server: ApplicantServer

        /** Before the app starts, so it reads the server's host: the server holds the data file's data. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val data = ServerData.read(File(System.getProperty("server.data")?.takeIf { it.isNotBlank() } ?: ServerData.START_DATA))
            server = ApplicantServer(data.into(ServerStore())).start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
