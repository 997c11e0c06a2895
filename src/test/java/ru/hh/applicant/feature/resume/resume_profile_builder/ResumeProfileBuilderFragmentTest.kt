/*
 * Tests the resume profile builder's fragment on its own, inside a plain FragmentActivity, against
 * a new local ApplicantServer for each test. openBuilder enables the builder's experiment on the
 * server and installs the app's DI modules into AppScope along with a router built as a dynamic
 * proxy. It then refreshes and installs the experiments and adds the fragment that
 * ResumeNavigationScreen.ResumeProfileEditScreen creates. Tests read the Compose semantics tree
 * through the fragment's ComposeView, act with OnClick and SetText, and send dialog results
 * through PublishSubjects that the router returns. settle polls until the tree matches, and
 * tearDown destroys the activity, resets Toothpick and closes the server, so each test gets a new
 * scope and store.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import appmodules.CoreModule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import res.Integers
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import ru.hh.shared.core.model.resume.Salary
import salary.dialog.DialogResult
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import commonmodules.ResourcesModule
import compose.nodes
import compose.text
import experimentanalytics.ExperimentAnalyticsSettings
import experiments.ExperimentsDeps
import experiments.ExperimentsModule
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import featureconfig.FeatureConfigModule
import flavor.FlavorModule
import flavor.GmsModule
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import region.di.RegionDiModule
import ru.hh.android._mediator.shared_core.DataSourceDepsImpl
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import solrobex.ResumeNavigationScreen
import suggest.contract.LocationSuggestRouter
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView

/**
 * The resume profile builder, opened as the resume list opens a resume to complete (the resume
 * navigation's edit screen, with the builder's experiment on): it loads the resume, its conditions
 * and the wizard's steps from the server and goes through the steps.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileBuilderFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server. The host
     * property is set while the field initializes, before openBuilder installs any module.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * setup() brings the host activity to resumed, so a fragment committed later is attached and
     * shown at once.
     */
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun tearDown() {
        // The looper is idled after destroy so the fragment's teardown runs. Toothpick.reset then
        // drops the AppScope installed by openBuilder.
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the builder opens the resume's first step, saves it and goes on to the next`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addDictionaryEntry("education_level", "secondary", "Secondary")
        server.store.addDictionaryEntry("education_level", "higher", "Higher")
        // There are two steps, so the progress reads 1/2 on the first and 2/2 on the second.
        server.store.setCompletionSteps("r1", listOf(ServerStore.CompletionStep("education_level"), ServerStore.CompletionStep("common")))
        val fragment = openBuilder("r1")

        // The levels come from the server after the step opens, so the test waits for them before
        // reading the texts.
        settle(fragment) { nodes -> nodes.any { it.text() == "Higher" } }
        val texts = fragment.nodes().mapNotNull { it.text() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Education level", "1/2", "Secondary", "Higher")))

        fragment.nodes().single { it.text() == "Higher" }.click()
        // Next is pressed only once Higher shows as selected.
        settle(fragment) { nodes -> nodes.single { it.text() == "Higher" }.config.getOrNull(SemanticsProperties.Selected) == true }
        fragment.nodes().single { it.tag() == "resume_profile_wizard_next" }.click()

        settle(fragment) { nodes -> nodes.any { it.tag() == "resume_wizard_temporary_step_common" } }
        // The level was saved on the server before the wizard moved on to the common step.
        assertEquals("higher", server.store.resume("r1")?.educationLevelId)
        assertTrue(fragment.nodes().mapNotNull { it.text() }.containsAll(listOf("About you", "2/2")))
    }

    @Test
    fun `the position step takes the profession and the salary from their dialogs and saves them`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.setCompletionSteps("r1", listOf(ServerStore.CompletionStep("professional_role"), ServerStore.CompletionStep("common")))
        // The router returns these subjects, so emitting on them acts as a result from the dialog.
        val positions = PublishSubject.create<PositionResult>()
        val salaries = PublishSubject.create<DialogResult>()
        // Collects the names of the router calls that aren't observed, in call order. add returns
        // a Boolean, so let { null } makes those calls return null.
        val shown = mutableListOf<String>()
        // observeSinglePositionSelectChange gets an Observable that never emits, so no
        // sub-position result ever arrives.
        val fragment = openBuilder("r1", router { name ->
            when (name) {
                "observePositionChange" -> positions
                "observeEditSalaryDialogResult" -> salaries
                "observeSinglePositionSelectChange" -> Observable.never<Any>()
                else -> shown.add(name).let { null }
            }
        })

        settle(fragment) { nodes -> nodes.any { it.tag() == "position_step_choose_profession" } }
        fragment.nodes().single { it.tag() == "position_step_choose_profession" }.click()
        // A position with one role. The step then asks the router for the salary editor, and the
        // next emission answers that.
        positions.onNext(PositionResult("Bus driver", listOf(ProfessionalRoleItem("21", "Driver"))))
        // The salary result is tagged with Integers.salaryRequestCode.
        salaries.onNext(DialogResult.Data(Salary(90000, "RUR"), requestCode = Integers.salaryRequestCode))

        settle(fragment) { nodes -> nodes.any { it.tag() == "resume_wizard_temporary_step_common" } }
        // The router was asked to show the position suggestions and then the salary editor, and
        // nothing else.
        assertEquals(listOf("showPositionSuggest", "showEditSalary"), shown)
        assertEquals("Bus driver", server.store.resume("r1")?.title)
        // The server stores the salary as an amount and currency pair.
        assertEquals(90000 to "RUR", server.store.resume("r1")?.salary)
    }

    @Test
    fun `a beginner's position step lists the positions chosen, asks for one checked and saves it as the title`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Trainee", updatedAt = "2026-12-01T10:00:00+0300"))
        // Trainee and Intern are barred as titles, so this resume's current title doesn't pass and
        // the step opens in its beginner form.
        server.store.resumeConditions["title"] = ServerStore.FieldCondition(notIn = listOf("Trainee", "Intern"))
        server.store.setCompletionSteps("r1", listOf(ServerStore.CompletionStep("professional_role"), ServerStore.CompletionStep("common")))
        val positions = PublishSubject.create<PositionResult>()
        val shown = mutableListOf<String>()
        val fragment = openBuilder("r1", router { name -> if (name == "observePositionChange") positions else shown.add(name).let { null } })
        // A lambda, so each call reads the current tree rather than a list captured once.
        val items = { fragment.nodes().filter { it.tag() == "position_step_beginner_item" } }

        settle(fragment) { nodes -> nodes.any { it.tag() == "position_step_beginner_search" } }
        fragment.nodes().single { it.tag() == "position_step_beginner_search" }.click()
        // Pressing next with nothing chosen brings up the prompt to choose a position.
        fragment.nodes().single { it.tag() == "resume_profile_wizard_next" }.click()
        settle(fragment) { nodes -> nodes.any { it.text() == "Choose a position for the resume" } }
        positions.onNext(PositionResult("Waiter", resultSource = PositionResult.ResultSource.FROM_USER_INPUT))
        positions.onNext(PositionResult("intern"))
        positions.onNext(PositionResult("Cashier"))
        // Three results are sent, and the test waits until two items are listed.
        settle(fragment) { items().size == 2 }
        // Only the second listed item starts out checked.
        assertEquals(listOf(false, true), items().map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On })

        // Checking the first item changes the saved title to Waiter.
        items().first().click()
        settle(fragment) { items().first().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's throttle of a second click
        fragment.nodes().single { it.tag() == "resume_profile_wizard_next" }.click()
        settle(fragment) { nodes -> nodes.any { it.tag() == "resume_wizard_temporary_step_common" } }
        // The router was asked once for the suggestions and then twice to dismiss a dialog, in
        // that order.
        assertEquals(listOf("showPositionSuggest", "dismissDialog", "dismissDialog"), shown)
        assertEquals("Waiter", server.store.resume("r1")?.title)
    }

    @Test
    fun `the education step shows the error of a required field left empty and saves it once filled`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        // The primary education's institution name is required, so saving with it empty shows an
        // error.
        server.store.resumeConditions["education.primary.name"] = ServerStore.FieldCondition(required = true)
        server.store.setCompletionSteps("r1", listOf(ServerStore.CompletionStep("education"), ServerStore.CompletionStep("common")))
        val fragment = openBuilder("r1")
        settle(fragment) { nodes -> nodes.any { it.tag() == "education_step_institution" } }

        fragment.nodes().single { it.tag() == "education_step_year" }.setText("2020")
        // Waits until the year is in the field's state before pressing next.
        settle(fragment) { nodes -> nodes.single { it.tag() == "education_step_year" }.editableText() == "2020" }
        fragment.nodes().single { it.tag() == "resume_profile_wizard_next" }.click()
        settle(fragment) { nodes -> nodes.any { it.tag() == "education_step_institution_error" } }
        // Only the empty required field shows an error.
        assertTrue(fragment.nodes().none { it.tag() == "education_step_year_error" })
        // Nothing was saved, since primaryEducation is still empty.
        assertEquals(emptyList<Pair<String, Int>>(), server.store.resume("r1")?.primaryEducation)

        fragment.nodes().single { it.tag() == "education_step_institution" }.setText("Mining Institute")
        // Typing the name clears its error without another press of next.
        settle(fragment) { nodes -> nodes.none { it.tag() == "education_step_institution_error" } }
        assertEquals("Mining Institute", fragment.nodes().single { it.tag() == "education_step_institution" }.editableText())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's throttle of a second click
        fragment.nodes().single { it.tag() == "resume_profile_wizard_next" }.click()
        settle(fragment) { nodes -> nodes.any { it.tag() == "resume_wizard_temporary_step_common" } }
        // The year typed as text is saved as the number 2020 together with the name.
        assertEquals(listOf("Mining Institute" to 2020), server.store.resume("r1")?.primaryEducation)
    }

    @Test
    fun `a resume the server doesn't hold shows the error instead of the wizard`() {
        // No resume with the id gone is added to the store, so loading it fails.
        val fragment = openBuilder("gone")

        settle(fragment) { nodes -> nodes.any { it.text() == "The service is unavailable, try again later" } }
        // The error replaces the wizard rather than appearing inside it.
        assertTrue(fragment.nodes().none { it.tag() == "resume_profile_wizard" })
    }

    /** The builder's dialogs: [answer] gives what each call of the router returns. */
    private fun router(answer: (String) -> Any?): LocationSuggestRouter =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationSuggestRouter::class.java)) { _, method, _ ->
            answer(method.name)
        } as LocationSuggestRouter

    /**
     * By default every router call throws UnsupportedOperationException carrying the method's
     * name, so a test that opens no dialogs fails as soon as one is requested.
     */
    private fun openBuilder(resumeId: String, router: LocationSuggestRouter = router { throw UnsupportedOperationException(it) }): Fragment {
        // The experiment is enabled on the server before the refresh below fetches the
        // experiments.
        server.store.enableExperiment("apps_resume_profile_builder")
        // The app's modules go into the scope named AppScope, and the last module binds the test's
        // schedulers, experiment settings, data source deps and router.
        val scope = Toothpick.openScope("AppScope").installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            FeatureConfigModule(),
            RegionDiModule(),
            GmsModule(),
            FlavorModule("release", "gms"),
            ExperimentsModule(),
            ResourcesModule(),
            CoreModule(),
            module {
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ExperimentsDeps>().toInstance(object : ExperimentsDeps {
                    // Experiments are reported as enabled.
                    override fun isExperimentEnabled() = true
                })
                bind<ExperimentAnalyticsSettings>().toInstance(object : ExperimentAnalyticsSettings {
                    // Analytics are switched off and logEvent does nothing.
                    override fun isEnabled() = false
                    override fun logEvent(name: String, params: Map<String, Any>) = Unit
                })
                bind<DataSourceDeps>().toClass<DataSourceDepsImpl>()
                bind<LocationSuggestRouter>().toInstance(router)
            },
        )
        val experiments = scope.getInstance(ExperimentsInteractor::class.java)
        // Blocks until the experiments, including the one enabled above, have loaded, so they are
        // in place when the fragment is created.
        experiments.refreshExperiments(force = false).blockingAwait()
        Experiments.install("", experiments)

        // Created the way the resume list opens a resume to complete, with ResumeList as the
        // origin.
        val fragment = ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams(resumeId, SyneVoOrigin.ResumeList)).createFragment()
        // commitNow adds the fragment synchronously, so its view exists when the tests read the
        // nodes.
        activityController.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun settle(fragment: Fragment, done: (List<SemanticsNode>) -> Boolean) {
        // Runs up to 100 rounds: drain the main looper, check the condition, then sleep 20 ms so
        // replies from the server's threads can arrive.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(fragment.nodes())) return
            Thread.sleep(20)
        }
        // If the condition never held, this assertion fails, and its message lists each node's
        // text, or its tag where there is no text.
        assertTrue(fragment.nodes().mapNotNull { it.text() ?: it.tag() }.toString(), done(fragment.nodes()))
    }

    private fun Fragment.nodes(): List<SemanticsNode> {
        // The ComposeView's first child is the Compose owner, which implements RootForTest.
        val owner = (requireView() as ComposeView).getChildAt(0) as RootForTest
        // Measuring and laying out first makes the semantics reflect the latest state.
        owner.measureAndLayoutForTest()
        return owner.nodes()
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.setText(text: String) {
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /**
     * The field's editable text, or null if the node has none.
     */
    private fun SemanticsNode.editableText(): String? = config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)
}
