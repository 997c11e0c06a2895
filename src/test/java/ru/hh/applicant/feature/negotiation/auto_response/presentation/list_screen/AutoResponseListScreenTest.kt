/*
 * Drives the auto response list through the whole app under Robolectric, against a local fake
 * server filled from the start data file. The companion starts that server and points the API host
 * property at it before any test runs, then clears the property after the last one. Each test
 * launches the root activity and taps by text or tag. It then checks either the rules in the
 * server's store or the texts of a bottom sheet. Both tests poll by idling the main looper in 50
 * ms steps until a 30 second deadline, so posted work and frames get to run before each check.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import android.os.Looper
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import compose.composeNodes
import compose.text
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.awaitOnScreen
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import server.ApplicantServer
import server.ServerData
import server.ServerStore
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity

/** The auto response list as the app opens it from the main screen's cell, with the start command's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w411dp-h891dp")
class AutoResponseListScreenTest {

    /**
     * Stays null until a test launches the activity; the teardown closes whatever this holds when
     * the test ends.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the main screen's cell turns the rule on for the applicant's resume, whose filters open and are sent`() {
        controller = launchRootActivity()
        awaitOnScreen("tag: auto_response_widget", "text: Автоотклик сам откликнется на подходящие вакансии")
        tapOnScreen("Включить автоотклик")
        awaitOnScreen("text: Android developer", "text: Подходящих вакансий: 2")
        tapOnScreen("Включить автоотклик")
        awaitOnScreen("text: Автоотклик включён", "text: Отклики", "text: 2", "text: Фильтры")
        // After the two taps the store must hold one enabled rule, for resume r1: the first tap
        // opens the list and the second turns the rule on.
        assertEquals(listOf("r1" to true), server.store.autoResponseRules().map { it.resumeId to it.enabled })

        tapOnScreen("Понятно")
        tapOnScreen("Фильтры")
        tapOnScreen("Только с указанной зарплатой")
        tapOnScreen("Применить")
        // Read again on each call, because the filter reaches the store only once the apply tap's
        // request has finished; single() also fails if applying the filters added a second rule.
        val sent = { server.store.autoResponseRules().single().filters?.get("only_with_salary") }
        val end = System.currentTimeMillis() + 30_000
        // Loops until the stored filter equals true or 30 seconds pass; the assertion below then
        // reports the last value seen.
        while (sent() != JsonPrimitive(true) && System.currentTimeMillis() < end) {
            // Idling the shadowed main looper runs the posted UI work, and the short real sleep
            // gives work on other threads time to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(JsonPrimitive(true), sent())
    }

    @Test
    fun `the info button opens the about sheet, with only its close button`() {
        controller = launchRootActivity()
        // The cell opens the list: its text while there is no rule, the whole cell once there is one.
        tapOnScreen(if (server.store.autoResponseRules().isEmpty()) "Автоотклик сам откликнется на подходящие вакансии" else "auto_response_widget")
        tapOnScreen("info")

        // Keeps the texts from the last poll, so the assertions can print what was shown if the
        // sheet never came.
        var texts = emptyList<String>()
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The sheet is looked up among the activity's fragments; the value is null until one
            // has been added.
            val sheet = controller!!.get().supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstOrNull()
            // Nodes are read only once the fragment has a view; before that the list stays empty.
            texts = sheet?.takeIf { it.view != null }?.composeNodes().orEmpty().mapNotNull { it.text() }
            // Seeing the close button's text is taken as a sign that the sheet is fully composed.
            if ("Закрыть" in texts) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Как работает автоотклик", "Закрыть")))
        // The about sheet must not carry the enable label that the list itself shows.
        assertFalse(texts.toString(), "Включить автоотклик" in texts)
    }

    companion object {
        // Started before the app is made: the user's repository, made at the app's start, keeps the API host it saw then.
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One store serves both tests, so a rule turned on by the first test can still be
            // there when the second runs; this is why the second test picks its tap target from
            // the store's state.
            server = ApplicantServer(ServerData.read(File(ServerData.START_DATA)).into(ServerStore())).start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before the server closes, so no later class picks up a host for a stopped
            // server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
