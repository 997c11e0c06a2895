/*
 * Drives a step-by-step resume wizard by turning the aggregator's state and news streams into view
 * and router calls. On first view attach it subscribes to state, which feeds the progress
 * indicator, and to news, which opens, replaces or closes step screens or hands completion to
 * WizardCompletedProcessor. Button clicks and back presses are forwarded to the aggregator as
 * wishes. currentScreen builds the screen for the current step from a synchronous state snapshot.
 * Both subscriptions are disposed with the presenter, and the aggregator itself is disposed in
 * onDestroy.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.host.presenter

import resume.builder.view.ResumeBuilderView
import resume.builder.view.ResumeSaver
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.feature.resume.profile_builder.container.routing.ResumeProfileEditSmartRouter
import ru.hh.applicant.feature.resume.profile_builder.wizard.SyneVoParams
import ru.hh.applicant.feature.resume.profile_builder.wizard.host.SyneVoView
import ru.hh.applicant.feature.resume.profile_builder.wizard.host.domain.SyneVoAggregator
import ru.hh.applicant.feature.resume.profile_builder.wizard.host.domain.SyneVoStepFeature
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepToScreenConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.Screen2
import screens.ResumeScreens
import moxy.InjectViewState
import javax.inject.Inject
import javax.inject.Named

@InjectViewState
class SyneVoPresenter @Inject constructor(
    private val params: SyneVoParams,
    private val wizardCompletedProcessor: WizardCompletedProcessor,
    @Named private val wizardRouter: AppRouter,
    private val deps: ResumeBuilderView,
    private val wizardStepToScreenConverter: WizardStepToScreenConverter,
    private val schedulersProvider: SchedulersProvider,
    private val userSource: ResumeSaver,
    private val syneVoAggregator: SyneVoAggregator,
    private val profileEditRouter: ResumeProfileEditSmartRouter
) : BasePresenter<SyneVoView>() {
    /**
     * Builds the screen for nextStep and passes the steps after it as the summary list. Example:
     * steps [A, B, C, D] with nextStep B gives indexOf 1, drop(2), so the summary is [C, D]. If
     * nextStep is not in the list, indexOf is -1, drop(0) keeps every step, and the summary holds
     * them all.
     */
    private fun createNextScreen(
        nextStep: ResumeCompletionStep,
        steps: List<ResumeCompletionStep>,
        resumeWithConditions: ResumeWithConditions,
        additionalProperties: AdditionalProperties?
    ): Screen2 {
        val resume = resumeWithConditions.resume
        val conditions = resumeWithConditions.conditions
        val stepsForSummary = steps.drop(steps.indexOf(nextStep) + 1)
        return wizardStepToScreenConverter.convert(
            nextStep,
            resume,
            additionalProperties,
            conditions,
            steps.size,
            stepsForSummary,
            params,
            userSource.getPositionCount()
        )
    }

    /**
     * News is observed on the main scheduler so that router and view calls happen there. For
     * OpenStep, the replace flag chooses between swapping the top screen and pushing a new one.
     */
    private fun subscribeToNews() {
        syneVoAggregator.observeNews()
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { news ->
                when (news) {
                    is SyneVoStepFeature.News.AllStepsFinished -> finishWizard(news)
                    is SyneVoStepFeature.News.Close -> profileEditRouter.close()
                    is SyneVoStepFeature.News.OpenStep ->
                        news.step.let { nextStep ->
                            createNextScreen(nextStep, news.steps, news.resumeWithConditions, news.additionalProperties).let { screen ->
                                if (news.replace) wizardRouter.replaceScreen(screen) else wizardRouter.navigateTo(screen)
                            }
                        }
                    is SyneVoStepFeature.News.Exit ->
                        deps.exitWizard()
                }
            }.disposeOnPresenterDestroy()
    }

    private fun subscribeToState() {
        syneVoAggregator.observeState()
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { state ->
                val initialStep = params.resumeProfile.nextIncompleteResumeScreenId
                // In completion mode the progress starts from the first incomplete step
                val skippedSteps = when (params.type) {
                    // Counts the steps before the profile's next incomplete step so the progress
                    // bar can hide them. Example: steps [A, B, C, D] with initial step C gives 2
                    // skipped. An id that is not found yields -1, which falls back to 0.
                    SyneVoType.Completion -> state.steps.indexOfFirst { it.id == initialStep }.takeIf { it != -1 } ?: 0
                    else -> 0
                }
                // Progress is 1-based and relative to the first shown step. Example: 4 steps, 2
                // skipped, current step D at index 3 gives currentStep 3 - 2 + 1 = 2 of maxSteps
                // 2. An unknown current step id shows the bar as full.
                val maxSteps = state.steps.size - skippedSteps
                viewState.showProgress(
                    currentStep = state.steps.indexOfFirst { it.id == state.currentStepId }
                        .takeIf { it != -1 }
                        ?.minus(skippedSteps)
                        ?.plus(1)
                        ?: maxSteps,
                    maxSteps = maxSteps
                )
            }.disposeOnPresenterDestroy()
    }

    /**
     * The closeFlow lambda sends Finish back to the aggregator, and the processor runs it once its
     * own notifications are done.
     */
    private fun finishWizard(current: SyneVoStepFeature.News.AllStepsFinished) {
        wizardCompletedProcessor.finishWizard(
            resumeWithConditions = current.resumeWithConditions,
            closeFlow = { syneVoAggregator.accept(SyneVoAggregator.Wish.Finish) },
            source = params.source,
            additionalProperties = current.additionalProperties
        )
    }

    /**
     * Falls back to ResumeScreens.Empty when the state's current step id matches no step.
     */
    fun currentScreen(): Screen2 {
        val state = syneVoAggregator.getCurrentState()
        return state.steps.firstOrNull { it.id == state.currentStepId }
            ?.let { startStep ->
                createNextScreen(startStep, state.steps, state.resumeWithConditions, state.additionalProperties)
            } ?: ResumeScreens.Empty
    }

    fun isResumeComplete() = syneVoAggregator.getCurrentState().isResumeComplete

    fun onSkipClick() {
        syneVoAggregator.accept(SyneVoAggregator.Wish.Skip)
    }

    fun onDoneClick() {
        syneVoAggregator.accept(SyneVoAggregator.Wish.Finish)
    }

    fun onBackPressed() {
        syneVoAggregator.accept(SyneVoAggregator.Wish.Back)
    }

    /**
     * The state subscription is set up before the news subscription, and both are created only
     * once per presenter instance.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeToState()
        subscribeToNews()
    }

    /**
     * The aggregator is disposed before the base class tears down the presenter.
     */
    override fun onDestroy() {
        syneVoAggregator.dispose()

        super.onDestroy()
    }
}
