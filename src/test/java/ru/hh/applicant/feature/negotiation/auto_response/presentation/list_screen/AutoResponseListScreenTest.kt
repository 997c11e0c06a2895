package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import compose.composeNodes
import compose.text
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.applicant.feature.negotiation.auto_response.presentation.container_screen.AutoResponseContainerFragment
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import server.ApplicantServer
import server.ServerStore
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag

/** The auto response list as the app opens it (the main screen's widget, the resume edit's link), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class AutoResponseListScreenTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the list opens over the app with the rule's responses and filters`() {
        val activity = openList()
        val texts = awaitShown(activity) { nodes -> nodes.any { it.text() == "1" } }.mapNotNull { it.text() }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.root_container) is AutoResponseContainerFragment)
        assertTrue(texts.toString(), texts.containsAll(listOf("Автоотклик", "Отклики", "1", "Фильтры")))
    }

    @Test
    fun `the info button opens the about sheet, with only its close button`() {
        val activity = openList()
        awaitShown(activity) { nodes -> nodes.any { it.text() == "Отклики" } }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "info" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var texts = emptyList<String>()
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstOrNull()
            texts = sheet?.takeIf { it.view != null }?.composeNodes().orEmpty().mapNotNull { it.text() }
            if ("Закрыть" in texts) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Как работает автоотклик", "Закрыть")))
        assertFalse(texts.toString(), "Включить автоотклик" in texts)
    }

    private fun openList(): ApplicantRootActivity {
        val activity = launch()
        // The start screen gives way to the home; a screen opened before that would be closed with it.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        DI.getAppScope().getInstance(ApplicantAuthInteractor::class.java).login("me", "pw").blockingAwait()
        AutoResponseFacade().api().openAutoResponse()
        return activity
    }

    private fun launch(): ApplicantRootActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The Compose nodes of the screen on top once [done] holds for them (at most 30 s of real time). */
    private fun awaitShown(activity: ApplicantRootActivity, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        var nodes = emptyList<SemanticsNode>()
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val top: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.root_container)
            nodes = (top as? AutoResponseContainerFragment)?.takeIf { it.view != null }?.composeNodes().orEmpty()
            if (done(nodes)) return nodes
            Thread.sleep(20)
        }
        return nodes
    }

    companion object {
        // Started before the app is made: the user's repository, made at the app's start, keeps the API host it saw then.
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
            server.store.addResume(ServerStore.Resume("cv1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
            server.store.addAutoResponseRule("cv1", null)
            server.store.addNegotiation(ServerStore.Negotiation("n1", "v1", resumeId = "cv1"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
