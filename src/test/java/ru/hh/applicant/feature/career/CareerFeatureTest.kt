/*
 * Drives the career feature through its Toothpick scope against a local ApplicantServer, with the
 * host's CareerDeps and CountryCodeRepository replaced by reflective proxies that answer from this
 * class's fields and subjects. The init block points the API host at the server and installs the
 * app scope, so every test can open the feature at once, and tearDown resets Toothpick and closes
 * the server so each test starts from an empty scope. Tests push resume lists and country codes
 * through the subjects and read feature.state straight afterwards. Several tests open the feature
 * a second time to check what carries over from the first instance.
 */
package ru.hh.applicant.feature.career

import android.content.Context
import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.CareerGoalViewModel
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.CareerGoalBottomSheetParams
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class CareerFeatureTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own subjects.
     */
    private val server = ApplicantServer().start()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a list pushed before
     * the feature opens still reaches it, as the second test relies on.
     */
    private val resumes = BehaviorSubject.createDefault<Resource<List<MiniResume>>>(Resource.Loading())
    /**
     * Emits nothing until a test pushes a code, so the country path stays quiet in every test but
     * the experts one.
     */
    private val countryCodes = PublishSubject.create<CountryCode>()
    /**
     * The proxy reads this field on each call, so changing it after the feature opens affects only
     * calls made later.
     */
    private var expertsAvailable = false

    init {
        // Points the API host at this test's server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Each CareerDeps method name maps to a fixed answer, and a null answer falls back to
        // proxy(), which throws for anything but hashCode and toString, so an unexpected
        // dependency call fails the test.
        val deps = proxy(CareerDeps::class.java) { name ->
            when (name) {
                "loadArticlesCount" -> Single.just(3)
                "observeResumesListState" -> resumes
                "isExpertsAvailable" -> expertsAvailable
                else -> null
            }
        }
        // Only observeCountryCode is answered, with the shared countryCodes subject.
        val countryRepository = proxy(CountryCodeRepository::class.java) { name ->
            if (name == "observeCountryCode") countryCodes else null
        }
        // Binds the test doubles together with the test API modules in the scope named APP_SCOPE.
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<CareerDeps>().toInstance(deps)
                bind<CountryCodeRepository>().toInstance(countryRepository)
                // The tests assert on state right after each onNext, so they depend on this
                // provider delivering work on the calling thread.
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                    override fun getDataSourceName() = "site.example"
                })
            },
        )
    }

    @After
    fun tearDown() {
        // Resetting drops every scope opened during the test, so the next test's init can open
        // APP_SCOPE anew.
        Toothpick.reset()
        server.close()
    }

    /**
     * Resolves the feature from the facade's scope; tests call this again to see what state
     * survives the first instance.
     */
    private fun openFeature(): CareerFeature = CareerFacade().getScope().getInstance(CareerFeature::class.java)

    @Test
    fun `the career screen keeps the goal and the resume the applicant chose for its next opening`() {
        val feature = openFeature()
        // Three comes from the Single.just(3) the proxy returns for loadArticlesCount.
        assertEquals(3, feature.state.articlesCount)
        assertNull(feature.state.careerGoals)

        // The blocked resume is skipped, so r1, the first one left, becomes the chosen resume.
        resumes.onNext(Resource.Success(listOf(resume("blocked", status = ResumeStatus.BLOCKED), resume("r1"), resume("r2"))))
        assertEquals("r1", feature.state.careerResumeState?.chosenResumeId)
        assertFalse(feature.state.isLoading)

        // After FensaTo the chosen resume is r2 while the selected one stays r1, as the asserts
        // below expect.
        feature.accept(CareerFeature.Wish.FensaTo("r2"))
        feature.accept(CareerFeature.Wish.ChooseCareerGoal(CareerGoal.IMPROVE_SKILLS))
        assertEquals("r2", feature.state.careerResumeState?.chosenResumeId)
        assertEquals("r1", feature.state.careerResumeState?.selectedResumeId)
        feature.dispose()

        // The reopened feature starts with the stored goal, and when the same resumes arrive again
        // it picks r2, the earlier choice, instead of the first one in the list.
        val reopened = openFeature()
        assertEquals(CareerGoal.IMPROVE_SKILLS, reopened.state.careerGoals)
        resumes.onNext(Resource.Success(listOf(resume("r1"), resume("r2"))))
        assertEquals("r2", reopened.state.careerResumeState?.chosenResumeId)
    }

    @Test
    fun `resumes already loaded when the career screen opens show at once`() {
        // Pushed before the feature subscribes; the BehaviorSubject replays it on subscription.
        resumes.onNext(Resource.Success(listOf(resume("r1"), resume("r2"))))

        val feature = openFeature()

        assertEquals("r1", feature.state.careerResumeState?.chosenResumeId)
        assertFalse(feature.state.isLoading)
    }

    @Test
    fun `with no resume left after the blocked and unnamed ones are dropped, the screen stops loading and shows an error`() {
        val feature = openFeature()
        // The test observer subscribes before the push, so it records the news that push causes.
        val news = Observable.wrap(feature.news).test()

        // The blocked resume and the one whose name is only a space are both dropped, leaving
        // none: no resume state, loading off and exactly one NewsErrorShown.
        resumes.onNext(Resource.Success(listOf(resume("blocked", status = ResumeStatus.BLOCKED), resume("unnamed", name = " "))))

        assertNull(feature.state.careerResumeState)
        assertFalse(feature.state.isLoading)
        news.assertValues(CareerFeature.News.NewsErrorShown)
    }

    @Test
    fun `the experts' photos show while the experts are offered and follow a change of country`() {
        // Set before opening, so the feature sees experts as available and starts with three
        // photos.
        expertsAvailable = true
        val feature = openFeature()
        assertEquals(3, feature.state.expertsPhotosRes.size)

        // With the flag now false, an RU code still leaves three photos while a KZ code empties
        // the list.
        expertsAvailable = false
        countryCodes.onNext(CountryCode.RU)
        assertEquals(3, feature.state.expertsPhotosRes.size)
        countryCodes.onNext(CountryCode.KZ)
        assertEquals(emptyList<Int>(), feature.state.expertsPhotosRes)
    }

    @Test
    fun `an applicant who left the resumes to the distribution stays in its queue on the next opening`() {
        val feature = openFeature()
        assertFalse(feature.state.inDistributionQueue)

        // ClearResume puts the applicant in the queue, and a second feature opened while the first
        // is still alive reads that state too.
        feature.accept(CareerFeature.Wish.ClearResume)

        assertTrue(feature.state.inDistributionQueue)
        assertTrue(openFeature().state.inDistributionQueue)
    }

    @Test
    fun `a goal chosen in the goal sheet closes the sheet and is the career screen's goal from then on`() {
        // A stack of two screens, so closing the sheet shows up as the stack dropping to one.
        val stack = DefaultStackScreen(StackNavModel(List(2) { DefaultStackScreen(StackNavModel(emptyList())) }))
        // The sheet's subscope gets params that preselect IMPROVE_SKILLS and the stack it should
        // pop.
        val sheetScope = CareerFacade().getScope().openSubScope("CareerGoalSheet").installModules(
            module {
                bind<CareerGoalBottomSheetParams>().toInstance(CareerGoalBottomSheetParams(CareerGoal.IMPROVE_SKILLS))
                bind<StackNavContainer>().toInstance(stack)
            }
        )
        val viewModel = sheetScope.getInstance(CareerGoalViewModel::class.java)
        // The first UI state lists every goal in enum order, and only the preselected one is
        // marked selected.
        val shown = viewModel.uiStateObservable.blockingFirst()
        assertEquals(CareerGoal.entries.toList(), shown.goals.map { it.goal })
        assertEquals(listOf(CareerGoal.IMPROVE_SKILLS), shown.goals.filter { it.isSelected }.map { it.goal })

        // selectGoal takes the goal's enum name as a string.
        viewModel.selectGoal(CareerGoal.FIND_GROWING_POINT.name)

        assertEquals(1, stack.navigationState.stack.size)
        assertEquals(CareerGoal.FIND_GROWING_POINT, openFeature().state.careerGoals)
    }

    /**
     * By default a resume is published and named after its id, so only a status or name argument
     * makes it one the feature drops.
     */
    private fun resume(id: String, name: String = "Resume $id", status: ResumeStatus = ResumeStatus.PUBLISHED) =
        MiniResume(id = id, name = name, status = status, updatedAt = Date(0), photo = "", similarVacanciesCount = 0)

    /**
     * Answers each call by method name; a null answer falls through to the hashCode and toString
     * defaults, and any other method throws with its name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answer(method.name) ?: when (method.name) {
                "hashCode" -> 0
                "toString" -> type.simpleName
                else -> error("unexpected call ${method.name}")
            }
        } as T

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
