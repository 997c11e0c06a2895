/*
 * Turns wizard form events into analytics events. accept routes each FormEvent to a handler. Each
 * handler takes a fresh wizard snapshot from fullStateGrabber, reads the employer id from the main
 * step's state and sends a submit event, except on close, where it sends the close event built by
 * analyticsState. Both event kinds get their extra keys from buildAnalyticsParams, which varies
 * them by create or edit mode. Nothing is cached between calls, so every event reflects the wizard
 * at the moment it is sent.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.analytics

import gb.AnalyticsStateProvider
import analytics.AnalyticsSender
import io.reactivex.functions.Consumer
import analytics.AnalyticsEvent
import app.belnotia.BelnoTiaState
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaFullStateGrabber
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaMode
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerBelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.EmployerBelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepState
import ru.hh.shared.core.analytics.api.model.FormSubmitError
import toothpick.InjectConstructor
import zb.BelnoTiaCloseEvent
import zb.BelnoTiaSubmitEvent
import zb.FormEvent
import zb.ResetAnalyticsEvent

@InjectConstructor
class EmployerBelnoTiaPrepareForAnalyticsConsumer(
    private val params: BelnoTiaParams<EmployerBelnoTiaParams>,
    private val stepsProvider: BelnoTiaStepsProvider,
    private val fullStateGrabber: BelnoTiaFullStateGrabber
) : Consumer<FormEvent>, AnalyticsStateProvider {

    /**
     * Read from stepsProvider on every access, so step order always follows the provider's current
     * list.
     */
    private val wizardSteps: List<BelnoTiaStep> get() = stepsProvider.steps
    /**
     * CreateFeedback uses the create context's label and EditFeedback the edit context's label;
     * both submit and close events carry it.
     */
    private val hhtmLabel: String
        get() = when (params.mode) {
            is BelnoTiaMode.CreateFeedback -> NotApprovedHhtmContext.FEEDBACK_WIZARD_CREATE
            is BelnoTiaMode.EditFeedback -> NotApprovedHhtmContext.FEEDBACK_WIZARD_EDIT
        }.hhLabel

    /**
     * ResetEvent reads no wizard state. BackEvent reports the step before the current one,
     * NextEvent reports the current step with its field errors, and CurrentStepEvent reports only
     * the current step's name.
     */
    override fun accept(event: FormEvent) {
        when (event) {
            is FormEvent.CloseEvent -> handleClose()
            is FormEvent.BackEvent -> handlePreviousStep()
            is FormEvent.NextEvent -> handleCurrentStep()
            is FormEvent.CurrentStepEvent -> handleStepChanged()
            is FormEvent.ResetEvent -> AnalyticsSender.send(ResetAnalyticsEvent())
        }
    }

    override val analyticsState: AnalyticsEvent
        get() {
            val wizardState = fullStateGrabber.grab()
            val stepName = wizardState.position.currentStep.name

            // The cast fails if the main step has no state or a state of another type, so every
            // handler except reset needs MAIN_STEP's state present.
            val mainState = wizardState.stepStates[EmployerBelnoTiaStep.MAIN_STEP] as MainWizardStepState
            val currentEmployerId = mainState.employerInput.value

            return BelnoTiaCloseEvent(
                hhtmContextLabel = hhtmLabel,
                additionalParams = buildAnalyticsParams(stepName, currentEmployerId)
            )
        }

    private fun handlePreviousStep() {
        val wizardState = fullStateGrabber.grab()
        // With steps [A, B, C] and current B, indexOf gives 1, so A is reported; on the first step
        // the index becomes -1 and the lookup throws, so back must not be reported from there.
        val previousStep = wizardSteps[wizardSteps.indexOf(wizardState.position.currentStep) - 1]
        // May be null; the name then falls back to an empty string in sendFeedbackEvent.
        val previousState = wizardState.stepStates[previousStep]

        val mainState = wizardState.stepStates[EmployerBelnoTiaStep.MAIN_STEP] as MainWizardStepState
        val currentEmployerId: String? = mainState.employerInput.value

        sendFeedbackEvent(
            stepStateName = previousState?.step?.name,
            currentEmployerId = currentEmployerId
        )
    }

    private fun handleCurrentStep() {
        val wizardState = fullStateGrabber.grab()
        // Passed as a whole so its field errors are reported as form errors.
        val currentState = wizardState.currentState

        val mainState = wizardState.stepStates[EmployerBelnoTiaStep.MAIN_STEP] as MainWizardStepState
        val currentEmployerId: String? = mainState.employerInput.value

        sendFeedbackEvent(
            stepState = currentState,
            currentEmployerId = currentEmployerId
        )
    }

    private fun handleStepChanged() {
        val wizardState = fullStateGrabber.grab()

        val currentState = wizardState.currentState
        // An empty name is sent when the wizard has no current state.
        val currentStep = currentState?.step?.name ?: ""

        val mainState = wizardState.stepStates[EmployerBelnoTiaStep.MAIN_STEP] as MainWizardStepState
        val currentEmployerId: String? = mainState.employerInput.value

        sendFeedbackEvent(
            stepStateName = currentStep,
            currentEmployerId = currentEmployerId
        )
    }

    private fun handleClose() {
        // Sends exactly what analyticsState builds.
        AnalyticsSender.send(analyticsState)
    }

    private fun sendFeedbackEvent(
        stepState: BelnoTiaState? = null,
        stepStateName: String? = null,
        currentEmployerId: String?
    ) {
        val labels = hhtmLabel
        // The state name depends only on mode, never on the step.
        val stateName = when (params.mode) {
            is BelnoTiaMode.CreateFeedback -> "employer_review"
            is BelnoTiaMode.EditFeedback -> "employer_review_correction"
        }
        // Each field error becomes one FormSubmitError; a null state or null error list gives an
        // empty list.
        val formErrors = stepState?.fieldErrors?.map { FormSubmitError(it.field, it.description) } ?: emptyList()
        // An explicit name wins, then the state's step name, then an empty string;
        // handleCurrentStep passes only the state, so its step's name is used.
        val currentStep = stepStateName ?: stepState?.step?.name ?: ""
        val additionalParams = buildAnalyticsParams(currentStep, currentEmployerId)

        AnalyticsSender.send(
            BelnoTiaSubmitEvent(
                hhtmContextLabel = labels,
                stateName = stateName,
                formErrors = formErrors,
                additionalParams = additionalParams
            )
        )
    }

    private fun buildAnalyticsParams(
        stepName: String,
        currentEmployerId: String?
    ): Map<String, String> {
        // listOfNotNull drops every absent pair. In create mode with employer input "5" and no
        // vacancy, the result is employerId, initialEmployerId, screenType and the entry point.
        // Edit mode never adds screenType or the entry point, and adds reviewId only when the
        // feedback has an id.
        return listOfNotNull(
            currentEmployerId?.let { ANALYTICS_EMPLOYER_ID_KEY to it },
            params.additionalParams.vacancyId?.let { ANALYTICS_VACANCY_ID_KEY to it },
            (ANALYTICS_INITIAL_EMPLOYER_ID_KEY to params.additionalParams.employerId)
                .takeIf { params.mode is BelnoTiaMode.CreateFeedback },
            (params.mode as? BelnoTiaMode.EditFeedback)?.feedback?.id?.let {
                ANALYTICS_REVIEW_ID_KEY to it
            },
            (ANALYTICS_SCREEN_TYPE to stepName)
                .takeIf { params.mode is BelnoTiaMode.CreateFeedback },
            (ANALYTICS_ENTRY_POINT_TYPE to params.entryPointScreenName)
                .takeIf { params.mode is BelnoTiaMode.CreateFeedback }
        ).toMap()
    }

    /**
     * Keys of the additionalParams map that both submit and close events send.
     */
    companion object {
        // Analytics
        private const val ANALYTICS_EMPLOYER_ID_KEY = "employerId"
        private const val ANALYTICS_VACANCY_ID_KEY = "initialVacancyId"
        private const val ANALYTICS_INITIAL_EMPLOYER_ID_KEY = "initialEmployerId"
        private const val ANALYTICS_REVIEW_ID_KEY = "reviewId"
        private const val ANALYTICS_SCREEN_TYPE = "screenType"
        private const val ANALYTICS_ENTRY_POINT_TYPE = "employerReviewCreationEntryPoint"
    }
}
