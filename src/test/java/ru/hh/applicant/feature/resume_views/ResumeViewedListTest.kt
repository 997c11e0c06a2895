/*
 * Opens the resume views list through ResumeNavigationScreen in a Robolectric FragmentActivity,
 * backed by a ServerAppScope whose server holds resumes and views and records requests. The only
 * dependency the screen may use is openEmployer, which is recorded into a list; every other
 * ResumeViewsDeps call throws. The first test checks the list's texts, their order and the tap
 * handling for one resume when other resumes have views too. The second test checks the error for
 * a resume the server lacks and the empty message for a resume nobody viewed. tearDown lets
 * animations finish, destroys every activity opened and closes the scope.
 */
package ru.hh.applicant.feature.resume_views

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ServerAppScope
import compose.ComposeTestTree
import compose.text
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.applicant.feature.resume_views.api.ResumeViewsDeps
import ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.ResumeViewedListFragment
import server.ServerStore
import solrobex.ResumeNavigationScreen
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/** The resume's views, opened as the resume lists open them: through the resume navigation screen. */
@RunWith(RobolectricTestRunner::class)
class ResumeViewedListTest {

    /**
     * Each tap records the company id and name as a pair.
     */
    private val openedEmployers = mutableListOf<Pair<String, String>>()
    /**
     * Every member except openEmployer throws, so any other call from the screen fails the test.
     */
    private val deps = object : ResumeViewsDeps {
        override fun openCompanyVacancies(companyId: String) = error("not expected")
        override fun openSupport() = error("not expected")
        override fun openForResult(requestCode: Int) = error("not expected")
        override fun openEmployer(companyId: String, employerName: String) {
            openedEmployers += companyId to employerName
        }
    }
    /**
     * Binds the deps into the app scope the screen is built in; the same scope provides the
     * server.
     */
    private val appScope = ServerAppScope(module { bind<ResumeViewsDeps>().toInstance(deps) })
    private val server = appScope.server

    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    @After
    fun tearDown() {
        // Animations still running would leave a frame pending that the next test's looper never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Activities are destroyed while the scope is still open, and the looper is idled so work
        // posted during destruction runs before the scope closes.
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        appScope.close()
    }

    @Test
    fun `the views list the employers who viewed the resume, the latest first, and a tap opens the employer`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0000"))
        // Two views of r1 and one of r2: only the r1 views may appear, the later one first.
        server.store.addResumeView(ServerStore.ResumeView("r1", "e1", "Acme", "2026-12-01T10:00:00+0000"))
        server.store.addResumeView(ServerStore.ResumeView("r1", "e2", "Globex", "2026-12-03T10:00:00+0000"))
        server.store.addResumeView(ServerStore.ResumeView("r2", "e3", "Initech", "2026-12-04T10:00:00+0000"))

        val tree = open("r1")
        tree.settle { tree.nodes().any { it.text() == "Acme" } }
        // Read before the tap, so the texts show the list exactly as loaded.
        val texts = tree.nodes().mapNotNull { it.text() }
        // Rows are tagged with the employer id; tapping e1 must hand e1 and its name to
        // openEmployer.
        tree.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "e1" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The title comes first, then each employer followed by its view date in day.month.year
        // form; Globex, with the later view, comes first.
        assertEquals(listOf("Кто смотрел резюме", "Globex", "03.12.2026", "Acme", "01.12.2026"), texts)
        assertEquals(listOf("e1" to "Acme"), openedEmployers)
        // Exactly one views request was made, so the list loads once.
        assertEquals(listOf("GET /resumes/r1/views"), server.store.requests.filter { it.endsWith("/views") })
    }

    @Test
    fun `the views of a resume the server doesn't hold show the error, and those of a resume nobody viewed say so`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0000"))

        // The server never holds r9, so its views request fails and the node tagged ERROR_TAG
        // appears.
        val unknown = open("r9")
        unknown.settle { unknown.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == ResumeViewedListFragment.ERROR_TAG } }
        // A second activity in the same test; both stay open until tearDown.
        val empty = open("r1")
        empty.settle { empty.nodes().any { it.text() == "Резюме ещё никто не смотрел" } }

        // Takes the text of the node tagged ERROR_TAG; firstNotNullOf throws if no such node has
        // text.
        assertEquals("Не удалось загрузить просмотры", unknown.nodes().firstNotNullOf { node ->
            node.text().takeIf { node.config.getOrNull(SemanticsProperties.TestTag) == ResumeViewedListFragment.ERROR_TAG }
        })
        // Only the title and the empty message appear, with no rows and no error.
        assertEquals(listOf("Кто смотрел резюме", "Резюме ещё никто не смотрел"), empty.nodes().mapNotNull { it.text() })
    }

    private fun open(resumeId: String): ComposeTestTree {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ResumeNavigationScreen.ResumeViewedListScreen(REQUEST_CODE, resumeId).createFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return ComposeTestTree(activity)
    }

    private companion object {
        /**
         * Only passed into the screen; the deps' openForResult throws, so the screen must not open
         * anything for a result here.
         */
        const val REQUEST_CODE = 5
    }
}
