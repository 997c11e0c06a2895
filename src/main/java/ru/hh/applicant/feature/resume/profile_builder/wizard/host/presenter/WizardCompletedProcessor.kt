/*
 * Runs the follow-up actions once the resume wizard has finished. finishWizard sends the wizard
 * result and a publication event through the profile edit router and tells the resume builder that
 * the resume changed. It then picks one follow-up: return quietly, refresh auto-responses, show a
 * delayed any-job suggestion, or show a publication-result dialog. A Registration origin also
 * opens an onboarding vacancy search. The kind of publication event depends on params.type, and
 * the closeFlow callback is invoked last.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.host.presenter

import resumeconditions.ForbiddenPositionsMapper
import requestcodes.RequestCodeIds
import android.os.Handler
import android.os.Looper
import app.postback.withPostbackFlag
import opencreate.ResumeChangeData
import logging.Logger
import resume.builder.view.ResumeBuilderView
import resume.builder.view.ResumeDataListener
import resume.builder.view.ResumeNavigationView
import resume.builder.view.Refreshable
import resume.builder.view.SearchResultsView
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition
import ru.hh.applicant.feature.resume.core.logic.model.ChangeResumeProfileResult
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.feature.resume.profile_builder.container.routing.ResumeProfileEditSmartRouter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreen
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import ru.hh.applicant.feature.resume.profile_builder.wizard.SyneVoParams
import ru.hh.shared.core.utils.kotlin.converter.orFalse
import toothpick.InjectConstructor
import transition.ResumeWizardScreenTransitionExperiment

@InjectConstructor
class WizardCompletedProcessor(
    private val params: SyneVoParams,
    private val routerSource: ResumeNavigationView,
    private val profileEditRouter: ResumeProfileEditSmartRouter,
    private val evaluationListStore: EvaluationListStore,
    private val searchDeps: SearchResultsView,
    private val resumeProfileEditDeps: ResumeBuilderView,
    private val negotiationDeps: ResumeDataListener,
    private val autoResponseDeps: Refreshable
) {

    /**
     * The order matters: the result and event are sent and listeners are told before any screen is
     * shown, and closeFlow runs only after all of it.
     */
    fun finishWizard(
        resumeWithConditions: ResumeWithConditions,
        closeFlow: () -> Unit,
        source: SyneVoOrigin,
        additionalProperties: AdditionalProperties?
    ) {

        // Missing additional properties count as not any-job.
        val isAnyJob = additionalProperties?.isAnyJob.orFalse()
        val count = resumeProfileEditDeps.getResumesCount()
        val resume = resumeWithConditions.resume
        profileEditRouter.sendResult(
            RequestCodeIds.RESUME_WIZARD,
            ChangeResumeProfileResult(resumeWithConditions, true, additionalProperties)
        )
        // Evaluations are loaded only when the resume has at least one month of total experience.
        if (resume.experience.totalExperienceInMonth > 0) {
            evaluationListStore.loadEvaluations()
        }

        val publicationResult = buildPublicationEvent(resume)
        profileEditRouter.sendPublicationEvent(publicationResult)
        resumeProfileEditDeps.onResumeChanged()

        handlePublicationResult(source, isAnyJob, count, resumeWithConditions, publicationResult)

        // For registration the search uses the current city id, or an empty string when no city is
        // set, plus the resume title. This runs even after handlePublicationResult has navigated
        // back.
        if (source is SyneVoOrigin.Registration) {
            val city = resume.personalInfo.currentCity?.id.orEmpty()
            val title = resume.positionInfo.title
            searchDeps.showSearchResults(city, title, SearchMode.ONBOARDING_VACANCY_SEARCH)
        }

        closeFlow()
    }

    /**
     * Correction gives AfterFlexCorrection, Completion gives AfterFlexCompletion carrying the
     * origin, and every other type gives AfterCompletion.
     */
    private fun buildPublicationEvent(resume: FullResumeInfo) = when (params.type) {
        SyneVoType.Correction -> ResumePublicationEvent.AfterFlexCorrection(resume = resume)
        else -> buildCompletionEvent(resume)
    }

    private fun buildCompletionEvent(resume: FullResumeInfo) =
        if (params.type == SyneVoType.Completion) {
            ResumePublicationEvent.AfterFlexCompletion(
                resume = resume,
                origin = params.source
            )
        } else {
            ResumePublicationEvent.AfterCompletion(resume = resume)
        }

    private fun handlePublicationResult(
        source: SyneVoOrigin,
        isAnyJob: Boolean,
        resumesCount: Int,
        resumeWithConditions: ResumeWithConditions,
        publicationResult: ResumePublicationEvent
    ) {
        // The data listener is notified for the Creation and Dublication types or a Negotiation
        // origin, independently of the branch chosen below.
        if (params.type == SyneVoType.Creation || params.type == SyneVoType.Dublication ||
            source is SyneVoOrigin.Negotiation
        ) {
            negotiationDeps.onDataChanged(
                ResumeChangeData(
                    source = source,
                    resumeId = publicationResult.resume.id,
                    url = publicationResult.resume.publishUrl
                )
            )
        }

        when {
            // Branch order decides the outcome. A Negotiation origin stops here with no dialog. An
            // AutoResponse origin only refreshes, even when the resume is any-job.
            source is SyneVoOrigin.Negotiation -> return
            source is SyneVoOrigin.AutoResponse -> autoResponseDeps.refresh()
            // The any-job screen is offered only below 20 resumes. Example: 19 resumes show it,
            // while 20 falls through to the publication dialog.
            isAnyJob && resumesCount < 20 -> showAnyJobScreenDelayed(resumeWithConditions, resumesCount)
            else -> {
                Logger.tag("WizardCompletedProcessor")
                    .debug("Show publication success dialog [rCode: ${params.requestCode}, pResult: $publicationResult]")
                val isRegistration = source is SyneVoOrigin.Registration
                routerSource.showPublicationResult(publicationResult, isRegistration)
                // After the dialog is requested, a registration flow also steps back in
                // navigation.
                if (isRegistration) {
                    routerSource.navigateBack()
                }
            }
        }
    }

    /**
     * Conditions are mapped right away, but the screen is shown 1000 ms later on the main looper.
     * It uses a transition whose postback flag is set to false. The params inside the lambda are
     * the screen's own parameters, not the wizard's params field.
     */
    private fun showAnyJobScreenDelayed(resumeWithConditions: ResumeWithConditions, resumesCount: Int) {
        val conditions = resumeWithConditions.conditions
        val ignoredPositions = ForbiddenPositionsMapper.getForbiddenPositions(conditions).map(ForbiddenPosition::position)
        val minExp = ForbiddenPositionsMapper.getMinExperience(conditions)
        val minSalary = ForbiddenPositionsMapper.getMinSalary(conditions)
        Handler(Looper.getMainLooper()).postDelayed({
            val params = AnyJobScreenParams(resumeWithConditions.resume, resumesCount, ignoredPositions, minSalary, minExp)
            routerSource.showScreen(AnyJobScreen(params), ResumeWizardScreenTransitionExperiment().withPostbackFlag(false))
        }, 1000L)
    }

    private companion object
}
