/*
 * An MVICore feature that drives the skills gap flow. wishToAction turns screen actions into
 * wishes, and the bootstrapper adds one wish for each profession picked in the subroles suggest.
 * The actor turns each wish into effects: it hands data edits and saves to the two wish processors
 * and answers field taps and back presses itself. reduce folds effects into State, whose
 * currentStep and userData the actor and missingFields read back. newsPublisher turns effects into
 * one-off News such as step changes, errors and which picker to open. Started with result params,
 * the flow opens directly on the result step.
 */
package ru.hh.applicant.feature.skills_gap.domain.feature

import com.badoo.mvicore.feature.BaseFeature
import io.reactivex.Observable
import resource.Resource
import resumeselection.ResumeSelectionResult
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.feature.skills_gap.domain.feature.actor.EditUserDataWishProcessor
import ru.hh.applicant.feature.skills_gap.domain.feature.actor.SaveUserDataWishProcessor
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioField
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioSalaryType
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioStep
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioUserData
import ru.hh.applicant.feature.skills_gap.presentation.container.TelsaRioParam
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.SkillsGapStrings
import subrolessuggest.SubrolesSuggestResult
import telsario.SalaryRequestCodes
import telsario.TelsaRioDeps
import toothpick.InjectConstructor

/**
 * The skills gap's flow: the resume chosen, then the profession, grade and salaries, then the
 * analysis of the profession's skills against the resume's. Its steps move on [Action.Next] once
 * the step's fields are filled, and back on [Action.Back]; a field's tap asks for its screen.
 */
@InjectConstructor
class TelsaRioFeature(
    param: TelsaRioParam,
    editUserDataWishProcessor: EditUserDataWishProcessor,
    saveUserDataWishProcessor: SaveUserDataWishProcessor,
    deps: TelsaRioDeps,
    resourceSource: ResourceSource,
) : BaseFeature<TelsaRioFeature.Action, TelsaRioFeature.Wish, TelsaRioFeature.Effect, TelsaRioFeature.State, TelsaRioFeature.News>(
    initialState = initialState(param, deps),
    // A subrole picked in the subroles suggest comes back as the chosen one.
    bootstrapper = {
        deps.observeSubrolesSuggestResult()
            .filter { it.requestCode == SalaryRequestCodes.SUBROLES_SUGGEST && it.subroles.isNotEmpty() }
            .map<Wish> { result: SubrolesSuggestResult ->
                val subrole = result.subroles.first()
                // Only the first picked subrole is used. The request's payload is kept as the
                // field when it is a TelsaRioField; otherwise a Subrole field named after the pick
                // is used. flag false means no PopBack news follows, and saveToResume is true.
                Wish.EditUserData({ it.copy(chosenSubrole = subrole) }, result.payload as? TelsaRioField ?: TelsaRioField.Subrole(subrole.name), false, true)
            }
    },
    wishToAction = { action ->
        when (action) {
            Action.Back -> Wish.Back
            Action.Next -> Wish.Next
            is Action.EditSalary -> Wish.EditUserData(action.transform, action.field, action.flag, saveToResume = true)
            is Action.EditUserData -> Wish.EditUserData(action.transform, action.field, action.flag, action.saveToResume)
            is Action.ClickField -> Wish.ClickField(action.field)
        }
    },
    actor = { state, wish ->
        when (wish) {
            is Wish.EditUserData -> editUserDataWishProcessor.process(state, wish)
            is Wish.SaveUserData -> saveUserDataWishProcessor.process(state, wish)
            // Next is handled as a save. Its check is missingFields for the shown step, computed
            // on whatever TelsaRioUserData the save processor applies the transform to.
            Wish.Next -> saveUserDataWishProcessor.process(state, Wish.SaveUserData { missingFields(state, it, resourceSource) })
            is Wish.ClickField -> Observable.just(Effect.FieldClicked(wish.field))
            // When no step is set yet, the first of stepsOf is used. A back press on the step at
            // index 0 exits the flow, and on any later step it steps back. For example, index 0
            // gives Exit and then GoBack news, while index 1 gives StepBack and then PopBack.
            Wish.Back -> Observable.just(
                if (stepIndex(state.currentStep ?: stepsOf(state).first(), state) == 0) Effect.Exit else Effect.StepBack
            )
        }
    },
    reducer = ::reduce,
    newsPublisher = { _, effect, state ->
        when (effect) {
            is Effect.StepChanged -> News.NextStep(effect.nextStep, effect.nextStep == TelsaRioStep.RESULT, effect.isInChoiceSkillsStep)
            is Effect.Loaded -> when (val resource = effect.resource) {
                is Resource.Success -> News.ShowResult(resource.value, showResultAnimation = true)
                else -> News.ShowError(resourceSource.getString(SkillsGapStrings.loadError))
            }
            // For Loaded, any resource other than Success, Empty and Loading included, is reported
            // as the load error string.
            Effect.StepBack -> News.PopBack
            // UserDataChanged gives news only when its flag says the field's screen closes.
            // Validation errors name the missing fields' labels joined with ", ", so Profession
            // and Grade become "Profession, Grade" in the fillFields text. A Salary tap sends the
            // real or the wished salary according to its screen type, and a Resume tap sends no
            // news.
            Effect.Exit -> News.GoBack
            is Effect.UserDataChanged -> if (effect.flag) News.PopBack else null
            is Effect.ErrorMessage -> News.ShowError(effect.message)
            is Effect.ValidationErrors ->
                News.ShowError(resourceSource.getString(SkillsGapStrings.fillFields, effect.errors.joinToString { it.label }))
            is Effect.FieldClicked -> when (val field = effect.field) {
                is TelsaRioField.Subrole -> News.ShowSubrole(state.subroles, state.userData.chosenSubrole)
                is TelsaRioField.Grade -> News.ShowGrade(field.label)
                is TelsaRioField.Salary -> News.ShowSalary(
                    field,
                    if (field.salaryScreenType is TelsaRioSalaryType.RealSalary) state.userData.realSalary else state.userData.wishfullSalary,
                )
                is TelsaRioField.Resume -> null
            }
            else -> null
        }
    },
) {

    /**
     * [currentStep] is null until the flow leaves its first step. [resumes] are those the applicant
     * may choose; [resource] the analysis with its resume, [subroles] those predicted for the resume.
     */
    data class State(
        val userData: TelsaRioUserData,
        val currentStep: TelsaRioStep? = null,
        val resumes: List<ResumeListItem> = emptyList(),
        val resource: Resource<ResumeSelectionResult> = Resource.Empty,
        val subroles: List<Subrole>? = null,
        val resumeTitles: Map<String, String> = emptyMap(),
        val openedWithResult: Boolean = false,
    )

    // Intents from the screen; wishToAction maps each one to the matching Wish.
    sealed interface Action {
        data object Back : Action

        data object Next : Action

        /**
         * A salary edit. Unlike EditUserData it always saves to the resume; flag means the same as
         * there.
         */
        data class EditSalary(val transform: (TelsaRioUserData) -> TelsaRioUserData, val field: TelsaRioField.Salary, val flag: Boolean) : Action

        /** [flag]: the field's own screen closes after the change. */
        data class EditUserData(
            val transform: (TelsaRioUserData) -> TelsaRioUserData,
            val field: TelsaRioField,
            val flag: Boolean,
            val saveToResume: Boolean = true,
        ) : Action

        /**
         * A tap on a field. It changes no state and leads only to the news for the field's picker,
         * except for the resume field, which gives none.
         */
        data class ClickField(val field: TelsaRioField) : Action
    }

    // The inner intents the actor handles: the mapped actions plus SaveUserData, whose handler
    // Next reuses.
    sealed interface Wish {
        data class EditUserData(
            val transform: (TelsaRioUserData) -> TelsaRioUserData,
            val field: TelsaRioField,
            val flag: Boolean,
            val saveToResume: Boolean,
        ) : Wish

        data object Next : Wish

        /** [transform] gives the fields of the shown step that are still to be filled. */
        data class SaveUserData(val transform: (TelsaRioUserData) -> List<TelsaRioField>) : Wish

        data class ClickField(val field: TelsaRioField) : Wish

        data object Back : Wish
    }

    // Results of the actor, which reduce folds into State and which newsPublisher may turn into
    // News.
    sealed interface Effect {
        /**
         * Keeps the data of the resource held so far while the new one loads.
         */
        data object Loading : Effect

        data class Loaded(val resource: Resource<ResumeSelectionResult>) : Effect

        /**
         * isInChoiceSkillsStep becomes showRegionSelector in the NextStep news.
         */
        data class StepChanged(val nextStep: TelsaRioStep, val isInChoiceSkillsStep: Boolean) : Effect

        data object StepBack : Effect

        data object Exit : Effect

        /**
         * Replaces the predicted list and the chosen subrole; the choice is cleared when subrole
         * is null.
         */
        data class SubrolesLoaded(val subrole: Subrole?, val subroles: List<Subrole>) : Effect

        data class UserDataChanged(val userData: TelsaRioUserData, val field: TelsaRioField, val flag: Boolean) : Effect

        /**
         * Swaps the resume inside the held analysis result.
         */
        data class ResumeInfoChanged(val resume: FullResumeInfo) : Effect

        data class ResumeTitleUpdated(val resumeId: String, val title: String) : Effect

        data class ErrorMessage(val message: String) : Effect

        data class ValidationErrors(val errors: List<TelsaRioField>) : Effect

        data class FieldClicked(val field: TelsaRioField) : Effect
    }

    sealed interface News {
        data object GoBack : News

        /**
         * showResult is true only when step is RESULT.
         */
        data class NextStep(val step: TelsaRioStep, val showResult: Boolean, val showRegionSelector: Boolean) : News

        data object PopBack : News

        data class ShowGrade(val analysisType: String) : News

        data class ShowSalary(val field: TelsaRioField.Salary, val salary: Salary?) : News

        data class ShowSubrole(val subroles: List<Subrole>?, val subrole: Subrole?) : News

        data class SendEvent(val message: String, val event: tracking.AnalyticsEvent) : News

        data class ShowError(val message: String) : News

        data class OpenUrl(val url: String) : News

        data class ShowResult(val result: ResumeSelectionResult?, val showResultAnimation: Boolean) : News
    }

    // These helpers live in the companion because the superclass constructor call, which runs
    // before the instance exists, uses them.
    private companion object {

        /**
         * Input params start with no step, only the resume id chosen, and the applicant's resumes
         * from deps. Result params start on RESULT with the given analysis as a Success, no
         * resumes, and openedWithResult set.
         */
        fun initialState(param: TelsaRioParam, deps: TelsaRioDeps): State = when (param) {
            is TelsaRioParam.InputParams -> State(TelsaRioUserData(chosenResumeId = param.resumeId), resumes = deps.getResumes())
            is TelsaRioParam.ResultParams -> State(
                userData = TelsaRioUserData(chosenResumeId = param.fullResumeInfo.id),
                currentStep = TelsaRioStep.RESULT,
                resource = Resource.Success(ResumeSelectionResult(param.gapResult, param.fullResumeInfo)),
                openedWithResult = true,
            )
        }

        /** The fields of the shown step that are left empty: the resume, or the profession, grade and wished salary. */
        fun missingFields(state: State, data: TelsaRioUserData, resources: ResourceSource): List<TelsaRioField> =
            when (state.currentStep ?: stepsOf(state).first()) {
                // Only the resume can be missing on this step, when no resume id is chosen.
                TelsaRioStep.CHOOSE_RESUME ->
                    listOfNotNull(TelsaRioField.Resume(resources.getString(SkillsGapStrings.resume)).takeIf { data.chosenResumeId == null })
                // Each field is listed only when its value is null, in this order. For example,
                // with a profession chosen but no grade and no wished salary, the result is Grade
                // then Salary.
                TelsaRioStep.COMMON_STEP -> listOfNotNull(
                    TelsaRioField.Subrole(resources.getString(SkillsGapStrings.profession)).takeIf { data.chosenSubrole == null },
                    TelsaRioField.Grade(resources.getString(SkillsGapStrings.grade)).takeIf { data.grade == null },
                    TelsaRioField.Salary(resources.getString(SkillsGapStrings.wishfulSalary), TelsaRioSalaryType.WishfullSalary(false))
                        .takeIf { data.wishfullSalary == null },
                )
                // Nothing is required on the result step.
                TelsaRioStep.RESULT -> emptyList()
            }

        /**
         * Maps each effect onto a new State; effects meant only for news leave the state as it is.
         */
        fun reduce(state: State, effect: Effect): State = when (effect) {
            // Loading wraps the data already held, so a reload does not drop the shown result.
            Effect.Loading -> state.copy(resource = Resource.Loading(state.resource.data))
            is Effect.Loaded -> state.copy(
                resource = effect.resource,
                currentStep = if (effect.resource is Resource.Success) TelsaRioStep.RESULT else state.currentStep,
            )
            is Effect.StepChanged -> state.copy(currentStep = effect.nextStep)
            // The result takes the place of the step before it, so back from it goes one step further.
            Effect.StepBack -> state.copy(
                currentStep = stepsOf(state).getOrNull(
                    stepIndex(state.currentStep!!, state) - if (state.currentStep == TelsaRioStep.RESULT) 2 else 1
                )
            )
            // StepBack above needs currentStep set, since !! throws on null. For example, from
            // RESULT at index 2 it lands on index 0, from index 1 it lands on index 0, and an
            // index below 0 gives a null step through getOrNull.
            Effect.Exit -> state
            is Effect.SubrolesLoaded -> state.copy(subroles = effect.subroles, userData = state.userData.copy(chosenSubrole = effect.subrole))
            is Effect.UserDataChanged -> state.copy(userData = effect.userData)
            is Effect.ResumeInfoChanged -> state.copy(resource = state.resource.map { it.copy(resume = effect.resume) })
            is Effect.ResumeTitleUpdated -> state.copy(resumeTitles = state.resumeTitles + (effect.resumeId to effect.title))
            is Effect.ErrorMessage, is Effect.ValidationErrors, is Effect.FieldClicked -> state
        }
    }
}
