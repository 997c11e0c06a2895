/*
 * Renders the resume profile screen built by ResumeFacade inside a Robolectric FragmentActivity
 * and reads the texts it shows from the Compose semantics tree, with the resume served by
 * ApplicantServer. The constructor sets the host property and opens the app scope with the API
 * modules and the app-side bindings. The router binding records each route the screen asks for.
 * show adds the fragment and polls until the awaited text appears; semantics lays out the compose
 * root, and texts flattens the Text values of every node. tearDown stops every activity, drains
 * the looper, resets all Toothpick scopes and closes the server.
 */
package ru.hh.applicant.feature.resume.presentation.screens.resume

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import resumedeps.ResumeRouterSource
import resumedeps.ResumeTordeZoDeps
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.facade.ResumeFacade
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ResumeScreenTest {

    private val server = ApplicantServer().start()

    /**
     * Each activity that show builds is kept here, so tearDown can pause, stop and destroy it.
     */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    /**
     * Each router call appends a short label such as "resume r1" or "editor".
     */
    private val routes = mutableListOf<String>()

    /**
     * init runs for each test instance, so every test gets its own server host property and app
     * scope, and tearDown's Toothpick.reset clears them again.
     */
    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Installs the API modules for the test constants, plus the scheduler, router, services
        // and data source bindings the resume screen asks for.
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
                bind<ResumeRouterSource>().toInstance(object : ResumeRouterSource {
                    override fun openResume(requestCode: Int, resumeId: String) { routes += "resume $resumeId" }
                    override fun openResumeEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) { routes += "editor" }
                    override fun openResumeVisibility(resumeId: String) { routes += "visibility $resumeId" }
                    override fun openServicesUnavailable() { routes += "unavailable" }
                    override fun openApplicantService(serviceId: ApplicantServiceId, resumeHash: String) { routes += "service $resumeHash" }
                })
                bind<ResumeTordeZoDeps>().toInstance(object : ResumeTordeZoDeps {
                    override fun isServicesUnavailable(): Boolean = false
                })
                bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                    // The first test finds this data source name at the end of its visibility
                    // line.
                    override fun getDataSourceName() = "site.example"
                })
            },
        )
    }

    @After
    fun tearDown() {
        // The controllers are driven down through pause and stop before destroy, and the looper is
        // drained, all before the scopes and the server go away.
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the resume screen shows the resume its url names and who may see it, loaded from the server`() {
        // The access value "clients" is what the screen turns into its line about who can see the
        // resume.
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300", access = "clients"))

        // The url points at the server's host with r1 in its path, and show waits until the title
        // "Driver" appears.
        val texts = show(ResumeProfileParams(resumeUrl = "https://${server.host}/resumes/r1?with_job_search_status=true"), until = "Driver")

        assertEquals(
            listOf(
                "Resume", "Driver", "Who can see the resume", "Visible to the companies that are clients of site.example",
                "Raise the resume in search automatically", "Turn on auto-renewal",
            ),
            texts,
        )
        // Exactly one GET of this resume is expected, so the screen must load it once and not
        // repeat the request.
        assertEquals(1, server.store.requests.count { it == "GET /resumes/r1" })
    }

    @Test
    fun `a resume the server does not have shows that the load failed`() {
        // A bare id that the server does not hold; the wait ends when the error text appears.
        val texts = show(ResumeProfileParams(resumeUrl = "r9"), until = "The service is unavailable, try again later")

        assertTrue("The service is unavailable, try again later" in texts)
        assertTrue("Driver" !in texts)
    }

    /**
     * Opens the resume screen through the resume facade and gives the texts it shows once [until] is
     * among them (or after a few seconds).
     */
    private fun show(params: ResumeProfileParams, until: String): List<String> {
        // The fragment is added with commitNow, so its view exists synchronously before the
        // polling reads it.
        val fragment: Fragment = ResumeFacade().getApi().createProfileScreen(params).createFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also(activities::add).get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var texts = emptyList<String>()
        // There are at most 60 rounds of 50 ms, about three seconds. Once until is found, the
        // remaining rounds do nothing. If it is never found, the texts from the last round are
        // returned and the caller's assertions decide.
        repeat(60) {
            if (until !in texts) {
                // The sleep gives background work time to finish, and idling the main looper then
                // runs whatever it posted.
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                // The fragment's root view is cast to ComposeView; if it were any other view the
                // cast would throw.
                texts = semantics(fragment.requireView() as ComposeView).texts()
            }
        }
        return texts
    }

    private fun semantics(view: ComposeView): SemanticsNode {
        // The ComposeView's first child is taken as the compose root. Measuring and laying it out
        // for test, then draining the looper, brings the semantics tree up to date.
        val owner = view.getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each text on its own node instead of merging it into a parent,
        // so texts lists the texts one by one.
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first, pre-order: a node's own Text entries come before its children's. For example, a
     * node with Text "Resume" whose child has "Driver" gives ["Resume", "Driver"].
     */
    private fun SemanticsNode.texts(): List<String> =
        (listOfNotNull(config.getOrNull(SemanticsProperties.Text)?.map { it.text }).flatten()) + children.flatMap { it.texts() }

    private companion object {
        /**
         * The scope opened in init; tearDown resets every scope rather than closing this one by
         * name.
         */
        const val APP_SCOPE = "AppScope"
    }
}
