/*
 * Opens the resume visibility screen through ResumeNavigationScreen in a Robolectric
 * FragmentActivity, backed by a ServerAppScope whose server holds the resumes and records
 * requests. Results leave the screen through BlackWhiteRallaFenNavigator, bound here as a proxy
 * that appends each published ResumeAccess to a list and rejects any other call. Each test reads
 * the Compose semantics tree: it waits for the loaded state, then clicks rows and the save button
 * by test tag, idling the main looper after each click. It then checks the screen, the server's
 * stored access and what was published. tearDown lets animations run out, destroys every activity
 * opened and closes the app scope.
 */
package ru.hh.applicant.feature.resume.visibility

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ServerAppScope
import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import compose.ComposeTestTree
import compose.text
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import resume.access.ResumeAccess
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.resume.visibility.presentation.ResumeVisibilityFragment
import ru.hh.shared.core.model.resume.AccessState
import server.ServerStore
import solrobex.ResumeNavigationScreen
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/** Who may see a resume, opened as the resume lists and screen open it: through the resume navigation screen. */
@RunWith(RobolectricTestRunner::class)
class ResumeVisibilityTest {

    /**
     * Filled only by the proxy below; it stays empty when a save fails.
     */
    private val published = mutableListOf<ResumeAccess>()
    /**
     * A dynamic proxy implements the navigator with a single handler. Any method other than
     * publishResult fails the check, so an unexpected navigation call throws instead of passing
     * unnoticed.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BlackWhiteRallaFenNavigator::class.java)) { _, method, args ->
        check(method.name == "publishResult") { method.name }
        published += args[0] as ResumeAccess
    } as BlackWhiteRallaFenNavigator
    /**
     * Adds the navigator and a data source name to what ServerAppScope provides; the first test
     * expects that name inside the clients option's text.
     */
    private val appScope = ServerAppScope(module {
        bind<BlackWhiteRallaFenNavigator>().toInstance(navigator)
        bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
            override fun getDataSourceName() = "site.example"
        })
    })
    private val server = appScope.server

    /**
     * Holds every activity opened, so tearDown can take each one through pause, stop and destroy.
     */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    @After
    fun tearDown() {
        // Animations still running would leave a frame pending that the next test's looper never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Activities are destroyed while the scope is still open, and the looper is idled again so
        // work posted during destruction runs before the scope closes.
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        appScope.close()
    }

    @Test
    fun `the screen shows the resume's access chosen, and saving another one changes it on the server and hands it back`() {
        // The resume starts with clients access, so the screen must preselect the CLIENTS row.
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0000", access = "clients"))

        val tree = open("r1")
        // selectedState stays null until some row is selected, so this waits for the loaded
        // access.
        tree.settle { tree.selectedState() != null }
        val shown = tree.selectedState()
        // Rows are tagged with AccessState names; NO_ONE is chosen first, then the save button is
        // found by its own tag.
        tree.click(AccessState.NO_ONE.name)
        tree.click(ResumeVisibilityFragment.SAVE_TAG)
        tree.settle { published.isNotEmpty() }

        assertEquals(AccessState.CLIENTS.name, shown)
        assertEquals(true, tree.nodes().any { it.text() == "Visible to the companies that are clients of site.example" })
        // For AccessState.NO_ONE the server stores the lower-case value no_one.
        assertEquals("no_one", server.store.resume("r1")?.access)
        assertEquals(listOf("r1" to AccessState.NO_ONE), published.map { it.resumeId to it.accessState })
    }

    @Test
    fun `a save the server refuses shows the error and hands nothing back`() {
        // The server never holds r9, so the save request for it fails.
        val tree = open("r9")
        // The options render even for a resume the server lacks; the test waits for the everyone
        // row's text before clicking it.
        tree.settle { tree.nodes().any { it.text() == "Visible to everyone" } }
        tree.click(AccessState.EVERYONE.name)
        tree.click(ResumeVisibilityFragment.SAVE_TAG)
        tree.settle { tree.nodes().any { it.text() == "Не удалось сохранить" } }

        assertEquals(true, tree.nodes().any { it.text() == "Не удалось сохранить" })
        assertEquals(emptyList<ResumeAccess>(), published)
        // Exactly one PUT was sent, so the refused save is not retried.
        assertEquals(listOf("PUT /resumes/r9"), server.store.requests.filter { it.startsWith("PUT") })
    }

    private fun open(resumeId: String): ComposeTestTree {
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()
        // commitNow adds the fragment synchronously, and the idle after it runs the tasks queued
        // on the main looper, so the Compose tree exists when it is returned.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ResumeNavigationScreen.ResumeVisibilityScreen(ResumeVisibleParams.EMPTY.copy(resumeId = resumeId)).createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return ComposeTestTree(activity)
    }

    /**
     * first throws if no node carries the tag, so a missing element fails the test at the lookup.
     */
    private fun ComposeTestTree.tagged(tag: String): SemanticsNode =
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun ComposeTestTree.click(tag: String) {
        // Invokes the click action straight from the semantics; the looper is idled afterwards so
        // the click's effects are applied before the next step.
        tagged(tag).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tag of the row whose radio button is selected. */
    private fun ComposeTestTree.selectedState(): String? =
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }
            ?.parent?.config?.getOrNull(SemanticsProperties.TestTag)
}
