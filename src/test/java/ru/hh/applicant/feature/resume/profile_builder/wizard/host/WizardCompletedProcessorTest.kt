/*
 * Checks what the wizard's end does in the builder's scope for different wizard types, origins and
 * any-job flags. A single proxy is bound as five builder view interfaces. It records every call it
 * receives, in order, with its arguments, and answers getResumesCount from resumesCount. finish()
 * builds a fresh scope per call, subscribes to the navigation dispatcher's results and runs
 * finishWizard. It drains the main looper for a second and then closes the scope. The tests
 * compare the recorded call names and the result pairs against the expected flow.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.host

import android.os.Looper
import app.apiconfig.ServerAppScope
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date
import opencreate.ResumeChangeData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import requestcodes.RequestCodeIds
import resume.builder.view.Refreshable
import resume.builder.view.ResumeBuilderView
import resume.builder.view.ResumeDataListener
import resume.builder.view.ResumeNavigationView
import resume.builder.view.SearchResultsView
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.resume_profile.ResumeProfile
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.resume.core.logic.model.ChangeResumeProfileResult
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreen
import ru.hh.applicant.feature.resume.profile_builder.wizard.SyneVoParams
import ru.hh.applicant.feature.resume.profile_builder.wizard.host.presenter.WizardCompletedProcessor
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The resume wizard's end in the builder's scope (its view bound as the builder's host binds it):
 * the result sent, the publication told, and the any-job sheet or the publication result shown.
 */
@RunWith(RobolectricTestRunner::class)
class WizardCompletedProcessorTest {

    private val app = ServerAppScope()
    /**
     * Calls on all five interfaces land in this one list, so the tests can check the order across
     * them.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * This is the count the proxy reports. A test sets it before finish() to pick the flow that
     * depends on the count.
     */
    private var resumesCount = 3

    private val builderView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResumeBuilderView::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        // Every other method gets Unit back.
        if (method.name == "getResumesCount") resumesCount else Unit
    } as ResumeBuilderView

    private val resume = FullResumeInfo(Date(0), id = "r1", positionInfo = PositionInfo(title = "Courier"))
    private val resumeWithConditions = ResumeWithConditions(resume, ResumeConditions.empty)

    @After
    fun tearDown() {
        app.close()
    }

    private fun finish(type: SyneVoType, source: SyneVoOrigin, anyJob: Boolean): List<Pair<Int, Any>> {
        // Cleared so each finish() run's calls are checked alone.
        calls.clear()
        // The last argument's flag tells whether the resume is an any-job resume.
        val profile = ResumeProfile(ResumeConditions.empty, resume, emptyList(), null, AdditionalProperties(anyJob))
        // The scope name is built from type and source, so each combination gets its own child
        // scope.
        val scope = Toothpick.openScopes(ServerAppScope.APP_SCOPE, "SyneVo$type$source").installModules(module {
            bind<SyneVoParams>().toInstance(SyneVoParams(profile, type, source))
            // The same proxy instance is bound under every builder view interface.
            listOf(ResumeBuilderView::class, ResumeNavigationView::class, SearchResultsView::class, ResumeDataListener::class, Refreshable::class)
                .forEach { @Suppress("UNCHECKED_CAST") bind(it.java as Class<Any>).toInstance(builderView) }
            bind<RootNavigationDispatcher>().singleton()
            bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                override fun isEvaluationAvailable() = false
            })
            bind<EvaluationListStore>().singleton()
        })
        val results = mutableListOf<Pair<Int, Any>>()
        // Subscribing before finishWizard catches the result the processor sends.
        scope.getInstance(RootNavigationDispatcher::class.java).observeResults().subscribe { results += it }
        scope.getInstance(WizardCompletedProcessor::class.java)
            .finishWizard(resumeWithConditions, { calls += "closeFlow" to emptyList() }, source, profile.additionalProperties)
        // Idling for a second lets posted and delayed navigation steps run before the calls are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Closing the scope lets the next finish() build a fresh one.
        Toothpick.closeScope(scope.name)
        return results
    }

    /**
     * getResumesCount is left out because it is a query, not a step of the flow.
     */
    private fun names() = calls.map { it.first }.filter { it != "getResumesCount" }

    /**
     * Returns the arguments of the first call with that name, and throws if no such call was made.
     */
    private fun args(name: String) = calls.first { it.first == name }.second

    @Test
    fun `the end of an any-job resume's wizard sends the result and opens the any-job sheet`() {
        val results = finish(SyneVoType.Completion, SyneVoOrigin.ResumeList, anyJob = true)

        // The result carries the resume with its conditions, a true flag and the any-job
        // properties. It is sent under the wizard request code.
        assertEquals(listOf(RequestCodeIds.RESUME_WIZARD to ChangeResumeProfileResult(resumeWithConditions, true, AdditionalProperties(true))), results)
        assertEquals(listOf("onResumeChanged", "closeFlow", "showScreen"), names())
        // The last call is showScreen, and its argument is the any-job sheet.
        assertTrue(calls.last().second[0] is AnyJobScreen)
    }

    @Test
    fun `the publication result shows from twenty resumes on, after a registration with its search, and not for a response`() {
        // At 20 resumes, the any-job sheet is replaced by the publication result.
        resumesCount = 20
        finish(SyneVoType.Completion, SyneVoOrigin.ResumeList, anyJob = true)
        assertEquals(listOf("onResumeChanged", "showPublicationResult", "closeFlow"), names())
        // For a completion from the resume list, the publication event is AfterFlexCompletion with
        // the origin, and the second argument is false.
        assertEquals(listOf(ResumePublicationEvent.AfterFlexCompletion(resume, SyneVoOrigin.ResumeList), false), args("showPublicationResult"))

        val registration = SyneVoOrigin.Registration()
        finish(SyneVoType.Creation, registration, anyJob = false)
        // A registration creation also reports the data change, goes back and opens a search built
        // from the resume's title before closing.
        assertEquals(listOf("onResumeChanged", "onDataChanged", "showPublicationResult", "navigateBack", "showSearchResults", "closeFlow"), names())
        assertEquals(listOf(ResumeChangeData(registration, "r1", resume.publishUrl)), args("onDataChanged"))
        assertEquals(listOf(ResumePublicationEvent.AfterCompletion(resume), true), args("showPublicationResult"))
        // The search text is empty, the position is Courier, and the search runs in onboarding
        // vacancy mode.
        assertEquals(listOf("", "Courier", SearchMode.ONBOARDING_VACANCY_SEARCH), args("showSearchResults"))

        finish(SyneVoType.Correction, SyneVoOrigin.Negotiation("v1", "Courier"), anyJob = true)
        // A correction from a response shows neither the publication result nor the sheet.
        assertEquals(listOf("onResumeChanged", "onDataChanged", "closeFlow"), names())
    }
}
