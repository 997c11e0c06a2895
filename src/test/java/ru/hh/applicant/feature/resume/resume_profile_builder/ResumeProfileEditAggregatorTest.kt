/*
 * Tests ResumeProfileEditAggregator as it is joined to ResumeProfileWizardFeature in one Toothpick
 * scope, with the app's resume network API aimed at a local ApplicantServer. The wizard params
 * bind a single education level step, so any save that goes on ends the wizard and emits
 * News.Finished. The test sends Wish values to the aggregator, waits for each piece of news with
 * idleUntil, and counts the PUT requests the server records to see which saves reached it.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder

import android.os.Looper.getMainLooper
import io.reactivex.observers.TestObserver
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * What a wizard step saves through the aggregator, as the wizard's scope joins it to the wizard.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileEditAggregatorTest {

    /**
     * The host property is set before the API is built below.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `only changes reach the server, a mock save goes on and keeps them for the next save, and the last step publishes the resume and finishes the wizard`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val builder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        // There is only one step, so every save happens on the last step.
        val steps = listOf(ResumeCompletionStep.Static(StaticStepType.EDUCATION_LEVEL, FieldOptions(emptyMap()), emptyList()))
        val resume = ResumeWithConditions(FullResumeInfo(Date(0), id = "r1"), ResumeConditions.empty)
        val scope = Toothpick.openScope(SCOPE).apply {
            installModules(module {
                bind<ResumeNetworkApi>().toInstance(builder.createApi(ResumeNetworkApi::class))
                bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
                bind<ResumeProfileWizardParams>().toInstance(ResumeProfileWizardParams(resume, steps))
                // singleton() gives the aggregator and the test the same wizard instance, so the
                // test sees the news that follows each save.
                bind<ResumeProfileWizardFeature>().singleton()
                bind<ResumeProfileBuilderParams>().toInstance(ResumeProfileBuilderParams.Complete("r1", SyneVoOrigin.ResumeList))
                bind<ResumeProfileBuilderDeps>().toInstance(fake<ResumeProfileBuilderDeps>())
            })
        }
        val wizard = scope.getInstance(ResumeProfileWizardFeature::class.java)
        // The test subscribes before the first Wish so that no news is missed.
        val news = TestObserver<ResumeProfileWizardFeature.News>().also { wizard.news.subscribe(it) }
        val aggregator = scope.getInstance(ResumeProfileEditAggregator::class.java)
        val puts = { server.store.requests.count { it.startsWith("PUT /resumes/") } }

        // A save with no edits sends no PUT but still finishes the wizard.
        aggregator.accept(ResumeProfileEditAggregator.Wish.Save)
        idleUntil { news.values().size == 1 }
        assertEquals(listOf(ResumeProfileWizardFeature.News.Finished), news.values())
        assertEquals(0, puts())

        aggregator.accept(ResumeProfileEditAggregator.Wish.Edit { it.copy(education = it.education.copy(educationLevel = EducationLevel("higher", "Higher"))) })
        // The mock save moves on and emits news but sends nothing, and the edited level stays
        // pending.
        aggregator.accept(ResumeProfileEditAggregator.Wish.MockSave)
        idleUntil { news.values().size == 2 }
        assertEquals(0, puts())
        assertEquals(null, server.store.resume("r1")?.educationLevelId)

        // The next real save sends the kept level in a single PUT, and the resume is published.
        aggregator.accept(ResumeProfileEditAggregator.Wish.Save)
        idleUntil { news.values().size == 3 }
        assertEquals(1, puts())
        assertEquals("higher", server.store.resume("r1")?.educationLevelId)
        // Each of the three saves, the mock save included, emitted Finished.
        assertEquals(List(3) { ResumeProfileWizardFeature.News.Finished }, news.values())
        assertEquals("published", server.store.resume("r1")?.status)
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Up to 100 rounds of draining the main looper with a 50 ms sleep between them. If the
        // condition never holds, it returns anyway and the assertions that follow fail.
        repeat(100) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private companion object {
        /**
         * A scope name of its own, so that tearDown closes only the scope this test opened.
         */
        const val SCOPE = "ResumeProfileEditAggregatorTest"
    }
}
