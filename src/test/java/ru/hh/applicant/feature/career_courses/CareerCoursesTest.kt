/*
 * Tests the career courses API and list screen against a local ApplicantServer. The init block
 * points the API host at the server and installs a scope whose CareerCoursesHost records every
 * opened URL, always reports the feature as enabled and ignores closeScreen, next to real
 * resource, theme and currency bindings. addCourses stores courses priced at 1000 times their id,
 * the API tests collect every state the preview emits, and the screen test polls the list
 * fragment's semantics tree. tearDown destroys the launched activities, drains the main looper,
 * resets the scope, clears the host property and closes the server.
 */
package ru.hh.applicant.feature.career_courses

import app.apiconfig.ServerAppScope
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import career.courses.CareerCoursesCount
import career.courses.CareerCoursesPreview
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesFacade
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesHost
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class CareerCoursesTest {

    private val server = ApplicantServer().start()

    /**
     * The URLs the host was asked to open, in order.
     */
    private val openedUrls = mutableListOf<String>()

    /**
     * Kept so tearDown can destroy every activity the tests launched.
     */
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<FragmentActivity>>()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<CareerCoursesHost>().toInstance(object : CareerCoursesHost {
                    override fun openUrl(url: String) {
                        openedUrls += url
                    }

                    override fun closeScreen() = Unit

                    override fun observeFeatureEnabled(): Observable<Boolean> = Observable.just(true)
                })
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
                bind<AppThemeRepository>().toInstance(AppThemeRepository(RuntimeEnvironment.getApplication()))
                bind<CurrencyRepository>().toInstance(CurrencyRepositoryImpl())
                bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                    override fun getDataSourceName() = "site.example"
                })
                bind<UriSourceDeps>().toInstance(object : UriSourceDeps {
                    override fun getBaseUrl() = "site.example"
                })
            },
        )
    }

    @After
    fun tearDown() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * Course id n gets title Course n, its own school URL, purpose ALL and price 1000 * n in RUR.
     */
    private fun addCourses(vararg ids: Int) = ids.forEach {
        server.store.addCareerCourse(
            ServerStore.CareerCourse(it, "Course $it", "https://school.example/$it", "ALL", "School", 1000 * it, "RUR")
        )
    }

    @Test
    fun `the preview shows the first three courses from the server with their price, and the count all of them`() {
        addCourses(1, 2, 3, 4)
        val api = CareerCoursesFacade().api

        // toList waits for the stream to complete and keeps every state it emitted.
        val states = api.getCoursesPreview().toList().blockingGet()

        // The preview always emits Empty first, before the load result.
        assertEquals(Resource.Empty, states[0])
        val preview = (states[1] as Resource.Success<CareerCoursesPreview>).value
        // Four stored courses give a total of 4 even though only three are previewed.
        assertEquals(4, preview.total)
        assertEquals(listOf("Course 1", "Course 2", "Course 3"), preview.courses.map { it.name })
        // Each previewed course carries its zero-based position.
        assertEquals(listOf(0, 1, 2), preview.courses.map { it.index })
        // The second course has id 2, so its price is 1000 * 2 = 2000.
        assertEquals(2000, preview.courses[1].coursePrice)
        assertEquals("School", preview.courses[1].providerName)
        // With four stored courses, both numbers are expected to be 4.
        assertEquals(CareerCoursesCount(4, 4), api.getSelectedCourse())
    }

    @Test
    fun `a failed load gives a failure after the empty state`() {
        // With the server closed before the request, the load fails.
        server.close()

        val states = CareerCoursesFacade().api.getCoursesPreview().toList().blockingGet()

        assertEquals(Resource.Empty, states[0])
        assertTrue(states[1] is Resource.Failure)
    }

    @Test
    fun `the list screen shows the courses and a tap opens the course's page`() {
        addCourses(1, 2)
        // commitNow adds the fragment synchronously, so its view exists right after.
        val fragment = CareerCoursesFacade().api.createListNavigation().createFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also(activities::add).get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        var root = semantics(fragment.requireView() as ComposeView)
        // Up to 200 real 50 ms waits, rereading the tree each time, until Course 2 appears.
        repeat(200) {
            if ("Course 2" !in root.texts()) {
                Thread.sleep(50)
                root = semantics(fragment.requireView() as ComposeView)
            }
        }
        assertEquals(listOf("Course 1", "Course 2"), root.texts().filter { it.startsWith("Course ") })

        // Course rows are tagged career_course_ plus their id; the tap reaches the host's openUrl.
        root.click("career_course_2")
        assertEquals(listOf("https://school.example/2"), openedUrls)
    }

    /**
     * Idles, forces measure and layout so pending composition shows up in the tree, idles again,
     * then returns the unmerged root so every node keeps its own text and tag.
     */
    private fun semantics(view: ComposeView): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idle()
        val owner = view.getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Clicks the first node with the tag, throwing if none has it, then idles so the click's
     * effects run.
     */
    private fun SemanticsNode.click(tag: String) {
        findAll { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.first()
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks the tree depth-first, each node before its children.
     */
    private fun SemanticsNode.findAll(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(takeIf(predicate)) + children.flatMap { it.findAll(predicate) }

    /**
     * A node's Text holds a list of annotated strings; all of them are flattened into one list.
     */
    private fun SemanticsNode.texts(): List<String> =
        findAll { it.config.getOrNull(SemanticsProperties.Text) != null }
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
