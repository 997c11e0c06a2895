/*
 * Runs the app under Robolectric with ru.vk.store registered as installed and trampoline
 * schedulers bound. It builds the RuStore messaging service, hands it push data and reads what the
 * notification manager's shadow holds. One server serves the whole class; it starts before all
 * tests and stops after them. receive calls the service on another thread and then drains the main
 * looper, so notifications posted to the main thread exist before the asserts.
 */
package ru.hh.shared.core.push

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import app.push.PushMessage
import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.transport.rustore.RuStorePushMessagingService
import server.ApplicantServer
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A push that reaches the app (here through the RuStore messaging service, as the manifest registers it) is shown as
 * a notification that opens the app on the push's link; the same push delivered twice is shown once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class PushReceiveTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun installRuStore() {
        // Registers ru.vk.store as installed in the shadow package manager before each test.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        // The listener's work runs on the calling thread, so the test needs no waiting.
        Toothpick.openScope(ServerAppScope.APP_SCOPE).installTestModules(module { bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline) })
    }

    @After
    fun tearDown() {
        // Drains posted work before Toothpick.reset, so nothing a test posted runs after the
        // scopes are dropped.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
    }

    private fun receive(data: Map<String, String>) {
        // Each push gets a new service instance, created through onCreate.
        val service = Robolectric.buildService(RuStorePushMessagingService::class.java).create().get()
        // The push SDK calls its service off the main thread.
        Thread { service.onMessageReceived(PushMessage("m", 0, 0, "rustore", null, data, null, null)) }.apply { start() }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `an autosearch push shows a notification that opens the autosearch, and its second delivery shows nothing`() {
        // elteTec holds the push's hash; the last test shows that a push without it is dropped.
        val push = mapOf("elteTec" to "hash-1", "title" to "New vacancies", "message" to "3 new vacancies", "autosearchId" to "42")

        receive(push)
        receive(push)

        // Two deliveries of the same hash give one notification.
        assertEquals(1, notifications.size)
        val notification = notifications.single()
        assertEquals("3 new vacancies", notification.extras.getString("android.text"))
        // The content intent targets ApplicantRootActivity with an auto_search_list link whose
        // autosearch_id is the push's autosearchId.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ApplicantRootActivity", opened.component?.shortClassName?.substringAfterLast('.'))
        assertEquals("/auto_search_list", opened.data?.path)
        assertEquals("42", opened.data?.getQueryParameter("autosearch_id"))
    }

    @Test
    fun `a push that opens a link without a host opens the site's page`() {
        receive(mapOf("elteTec" to "hash-2", "message" to "A vacancy for you", "action" to "openLink", "linkUrl" to "/vacancy/7"))

        val opened = shadowOf(notifications.single().contentIntent).savedIntent
        // The linkUrl without a host opens as an https link that keeps its path.
        assertEquals("https", opened.data?.scheme)
        assertEquals("/vacancy/7", opened.data?.path)
    }

    @Test
    fun `a push without its hash is dropped`() {
        receive(mapOf("message" to "No hash"))

        assertEquals(0, notifications.size)
    }

    companion object {
        /**
         * Shared by every test in the class and nullable, since only startServer sets it.
         */
        private var server: ApplicantServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class, with the host property set for all of its tests.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server?.close()
        }
    }
}
