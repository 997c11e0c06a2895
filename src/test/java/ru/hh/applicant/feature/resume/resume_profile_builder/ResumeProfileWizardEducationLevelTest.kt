/*
 * Tests the wizard's education level step by composing EducationLevelScreen in a modo stack inside
 * a ComponentActivity. openWizard fills the Toothpick scope with the network API builder, Rx
 * schedulers, resources, wizard params with two steps and one shared ResumeProfileWizardFeature.
 * The first test drives the UI and saves through the callback that
 * ResumeProfileWizardUiStateConverter builds from the wizard state, as the wizard's button would.
 * The second test drives EducationLevelViewModel directly and watches its states, its events and
 * the wizard's news. settle and idleUntil advance the main looper and poll, because the server's
 * replies arrive on other threads.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder

import compose.ComposeTestTree
import compose.text
import android.os.Looper.getMainLooper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import java.time.Duration
import org.robolectric.Robolectric
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.EducationLevelScreen
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import org.robolectric.RuntimeEnvironment
import io.reactivex.observers.TestObserver
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilebuilder.EducationLevelUiState
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.EducationLevelEvent
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.EducationLevelViewModel
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter.ResumeProfileWizardUiStateConverter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The resume wizard's education level step, in the scope the wizard screen opens (its params and
 * its one wizard feature), over the app's resume API and the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileWizardEducationLevelTest {

    /**
     * A new server for each test, with the host property set before the builder below creates its
     * APIs.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val builder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())

    /**
     * With two steps, saving the education level moves the wizard to EXPERIENCE and the progress
     * reads 2 of 2.
     */
    private val steps = listOf(
        ResumeCompletionStep.Static(StaticStepType.EDUCATION_LEVEL, FieldOptions(emptyMap()), emptyList()),
        ResumeCompletionStep.Static(StaticStepType.EXPERIENCE, FieldOptions(emptyMap()), emptyList()),
    )

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // The activity is destroyed and the looper drained before the scope and the server are
        // closed.
        controller.destroy()
        shadowOf(getMainLooper()).idle()
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    private fun openWizard(resumeId: String, levelRequired: Boolean): toothpick.Scope {
        // Each test has its own server, so the dictionary is filled again on every open.
        server.store.addDictionaryEntry("education_level", "secondary", "Secondary")
        server.store.addDictionaryEntry("education_level", "higher", "Higher")
        // levelRequired sets the condition on education.level, and when it is true, saving with no
        // level chosen shows a message instead.
        val conditions = ResumeConditions(mapOf("education.level" to FieldConditions(required = levelRequired)))
        val resume = ResumeWithConditions(FullResumeInfo(Date(0), id = resumeId, title = "Driver"), conditions)
        return Toothpick.openScope(SCOPE).apply {
            installModules(module {
                bind<NetworkApiBuilder>().toInstance(builder)
                bind<ResumeNetworkApi>().toInstance(builder.createApi(ResumeNetworkApi::class))
                bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
                bind<ResourceSource>().toInstance(resources)
                bind<ResumeProfileWizardParams>().toInstance(ResumeProfileWizardParams(resume, steps))
                // singleton() makes the test, the view model and the step screen share one wizard.
                bind<ResumeProfileWizardFeature>().singleton()
            })
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun `the step shows the server's levels, asks for one when required, and the wizard's button saves the chosen one`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val scope = openWizard("r1", levelRequired = true)
        val wizard = scope.getInstance(ResumeProfileWizardFeature::class.java)
        // The stack holds only the step screen, with education_level as its id.
        val stack = DefaultStackScreen(StackNavModel(listOf(EducationLevelScreen(CommonStepScreenParams("education_level", FieldOptions(emptyMap()))))))
        // The stack is bound after it is created, so the screen can reach it through the scope.
        scope.installModules(module { bind<StackNavContainer>().toInstance(stack) })
        activity.setContent {
            AlrorixTheme {
                // The step resolves its dependencies from the scope that LocalDiScope provides.
                CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) }
            }
        }
        settle { nodes().any { it.text() == "Higher" } }
        // No other node carries text, and the two levels appear in this order.
        assertEquals(listOf("Secondary", "Higher"), nodes().mapNotNull { it.text() })

        // Rebuilds the UI state from the wizard's current state on every call and runs its save
        // callback, as the wizard's next button does. !! fails if no callback is set.
        val goOn = { ResumeProfileWizardUiStateConverter().convert(wizard.state).saveStepCallback!!.invoke() }
        // With the level required and none chosen, the save shows the message and sends nothing.
        goOn()
        settle { nodes().any { it.tag() == "education_level_message" } }
        assertEquals("Choose one", nodes().single { it.tag() == "education_level_message" }.text())
        assertTrue(server.store.requests.none { it.startsWith("PUT /resumes/") })

        nodes().single { it.text() == "Higher" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { nodes().single { it.text() == "Higher" }.config.getOrNull(SemanticsProperties.Selected) == true }

        goOn()
        // Once the level is saved, the wizard moves on to the second step.
        settle { wizard.state.currentStepId == StaticStepType.EXPERIENCE.id }
        assertEquals("higher", server.store.resume("r1")?.educationLevelId)
        val progress = ResumeProfileWizardUiStateConverter().convert(wizard.state)
        assertEquals(2 to 2, progress.currentStep to progress.stepCount)
        // Reads the resume back through FullResumeInfoStore with the same builder, so the app's
        // own parsing sees the saved level.
        assertEquals("higher", FullResumeInfoStore(builder).getFullResumeInfo("r1").blockingGet().education.educationLevel.id)
    }

    @Test
    fun `a resume gone from the server closes the wizard, and a save that fails stays on the step with the error`() {
        // No resume with the id gone is added to the store, so the saves below fail on the server
        // side.
        val scope = openWizard("gone", levelRequired = false)
        val wizard = scope.getInstance(ResumeProfileWizardFeature::class.java)
        val news = TestObserver<ResumeProfileWizardFeature.News>().also { wizard.news.subscribe(it) }
        val viewModel = scope.getInstance(EducationLevelViewModel::class.java)
        val states = TestObserver<EducationLevelUiState>()
        // test() subscribes at once, so events sent from here on are kept.
        val events = viewModel.singleEventsObservable.test()
        viewModel.uiStateObservable.subscribe(states)
        // onAttach starts loading the levels, and the test waits until both have arrived.
        viewModel.onAttach()
        idleUntil { states.values().lastOrNull()?.educationLevels?.size == 2 }
        viewModel.onLevelSelected("secondary")
        idleUntil { states.values().last().selectedId == "secondary" }

        // Saving a resume the server doesn't have closes the wizard and sends no event from the
        // step.
        viewModel.onNextClick()
        idleUntil { news.values().isNotEmpty() }
        assertEquals(listOf(ResumeProfileWizardFeature.News.Closed), news.values())
        assertEquals(0, events.values().size)

        // With the server closed, the next save fails on the network.
        server.close()
        viewModel.onNextClick()
        idleUntil { events.values().isNotEmpty() }
        val message = (events.values().single() as EducationLevelEvent.ShowMessage).text as TextRes.NonCustomizableTextRes.IdTextRes
        // Either message is accepted, depending on how the closed server's failure shows up.
        assertTrue(message.id in listOf(R.string.no_internet_error, R.string.service_error))
        // After the failure the wizard stays on the step, and no further news is emitted.
        assertEquals(StaticStepType.EDUCATION_LEVEL.id, wizard.state.currentStepId)
        assertEquals(listOf(ResumeProfileWizardFeature.News.Closed), news.values())
    }

    private fun settle(done: () -> Boolean) {
        // Up to 40 rounds, each advancing the main looper's clock by 250 ms, laying out the tree,
        // checking the condition and sleeping 25 ms.
        repeat(40) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250))
            root().measureAndLayoutForTest()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    private companion object {
        const val SCOPE = "ResumeProfileWizardEducationLevelTest"
    }

    /**
     * A new ComposeTestTree is built on each access, so it always reads the activity's current
     * content.
     */
    private val tree get() = ComposeTestTree(activity)

    private fun root() = tree.root()

    private fun nodes() = tree.nodes()
}
