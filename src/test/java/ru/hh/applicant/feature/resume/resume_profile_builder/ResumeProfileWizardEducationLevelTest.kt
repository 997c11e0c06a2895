package ru.hh.applicant.feature.resume.resume_profile_builder

import android.os.Looper.getMainLooper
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

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val builder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())

    private val steps = listOf(
        ResumeCompletionStep.Static(StaticStepType.EDUCATION_LEVEL, FieldOptions(emptyMap()), emptyList()),
        ResumeCompletionStep.Static(StaticStepType.EXPERIENCE, FieldOptions(emptyMap()), emptyList()),
    )

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    private fun openWizard(resumeId: String, levelRequired: Boolean): toothpick.Scope {
        server.store.addDictionaryEntry("education_level", "secondary", "Secondary")
        server.store.addDictionaryEntry("education_level", "higher", "Higher")
        val conditions = ResumeConditions(mapOf("education.level" to FieldConditions(required = levelRequired)))
        val resume = ResumeWithConditions(FullResumeInfo(Date(0), id = resumeId, title = "Driver"), conditions)
        return Toothpick.openScope(SCOPE).apply {
            installModules(module {
                bind<NetworkApiBuilder>().toInstance(builder)
                bind<ResumeNetworkApi>().toInstance(builder.createApi(ResumeNetworkApi::class))
                bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
                bind<ResourceSource>().toInstance(resources)
                bind<ResumeProfileWizardParams>().toInstance(ResumeProfileWizardParams(resume, steps))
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
    fun `the chosen level is sent to the server, and the wizard goes on to the next step`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val scope = openWizard("r1", levelRequired = true)
        val wizard = scope.getInstance(ResumeProfileWizardFeature::class.java)
        val viewModel = scope.getInstance(EducationLevelViewModel::class.java)
        val states = TestObserver<EducationLevelUiState>()
        val events = viewModel.singleEventsObservable.test()
        viewModel.uiStateObservable.subscribe(states)
        viewModel.onAttach()
        idleUntil { states.values().lastOrNull()?.educationLevels?.size == 2 }
        assertEquals(listOf("Secondary", "Higher"), states.values().last().educationLevels.map { it.title })
        assertEquals("", states.values().last().selectedId)

        viewModel.onNextClick()
        shadowOf(getMainLooper()).idle()
        val required = (events.values().single() as EducationLevelEvent.ShowMessage).text as TextRes.NonCustomizableTextRes.IdTextRes
        assertEquals(R.string.required_field, required.id)
        assertTrue(server.store.requests.none { it.startsWith("PUT /resumes/") })

        viewModel.onLevelSelected("higher")
        idleUntil { states.values().last().selectedId == "higher" }
        assertEquals("higher", wizard.state.resumeWithConditions.resume.education.educationLevel.id)

        viewModel.onNextClick()
        idleUntil { wizard.state.currentStepId == StaticStepType.EXPERIENCE.id }
        assertEquals("higher", server.store.resume("r1")?.educationLevelId)
        assertEquals(StaticStepType.EXPERIENCE.id, wizard.state.currentStepId)
        val progress = ResumeProfileWizardUiStateConverter().convert(wizard.state)
        assertEquals(2 to 2, progress.currentStep to progress.stepCount)
    }

    @Test
    fun `a resume gone from the server closes the wizard, and a save that fails stays on the step with the error`() {
        val scope = openWizard("gone", levelRequired = false)
        val wizard = scope.getInstance(ResumeProfileWizardFeature::class.java)
        val news = TestObserver<ResumeProfileWizardFeature.News>().also { wizard.news.subscribe(it) }
        val viewModel = scope.getInstance(EducationLevelViewModel::class.java)
        val states = TestObserver<EducationLevelUiState>()
        val events = viewModel.singleEventsObservable.test()
        viewModel.uiStateObservable.subscribe(states)
        viewModel.onAttach()
        idleUntil { states.values().lastOrNull()?.educationLevels?.size == 2 }
        viewModel.onLevelSelected("secondary")
        idleUntil { states.values().last().selectedId == "secondary" }

        viewModel.onNextClick()
        idleUntil { news.values().isNotEmpty() }
        assertEquals(listOf(ResumeProfileWizardFeature.News.Closed), news.values())
        assertEquals(0, events.values().size)

        server.close()
        viewModel.onNextClick()
        idleUntil { events.values().isNotEmpty() }
        val message = (events.values().single() as EducationLevelEvent.ShowMessage).text as TextRes.NonCustomizableTextRes.IdTextRes
        assertTrue(message.id in listOf(R.string.no_internet_error, R.string.service_error))
        assertEquals(StaticStepType.EDUCATION_LEVEL.id, wizard.state.currentStepId)
        assertEquals(listOf(ResumeProfileWizardFeature.News.Closed), news.values())
    }

    private companion object {
        const val SCOPE = "ResumeProfileWizardEducationLevelTest"
    }
}
