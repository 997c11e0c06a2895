/*
 * Handles a save-user-data wish by validating the input and then loading data or moving the flow
 * to the resolved step. process gets the validation errors from wish.transform and reads the
 * chosen subrole, grade, salary and resume id from the state. The first matching branch wins. The
 * RESULT step with all four values set loads gap data and the resume together. The COMMON_STEP
 * with a resume id loads subroles and stores a default one. Any other error-free case emits a step
 * change, and errors produce ValidationErrors.
 */
package ru.hh.applicant.feature.skills_gap.domain.feature.actor

import resource.Resource
import resumeselection.ResumeSelectionResult
import telsario.TelsaRioDeps
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.toOptional
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature.Effect
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature.State
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature.Wish
import ru.hh.applicant.feature.skills_gap.domain.feature.resolveStep
import ru.hh.applicant.feature.skills_gap.domain.feature.stepIndex
import ru.hh.applicant.feature.skills_gap.domain.feature.stepsOf
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioStep
import toothpick.InjectConstructor

@InjectConstructor
class SaveUserDataWishProcessor(
    private val repository: TelsaRioRepository,
    private val deps: TelsaRioDeps
) {

    fun process(
        state: State,
        wish: Wish.SaveUserData
    ): Observable<out Effect> {
        val errors = wish.transform(state.userData)
        val currentStep = resolveStep(state, state.currentStep)
        val chosenSubrole = state.userData.chosenSubrole
        val grade = state.userData.grade
        val salary = state.userData.wishfullSalary
        val chosenResumeId = state.userData.chosenResumeId
        return when {
            // Salary must be non-null here even though it is not passed on.
            errors.isEmpty() && currentStep == TelsaRioStep.RESULT && chosenSubrole != null && grade != null && salary != null && chosenResumeId != null -> {
                loadGapEffects(state, chosenSubrole, grade, chosenResumeId)
            }

            errors.isEmpty() && currentStep == TelsaRioStep.COMMON_STEP && chosenResumeId != null ->
                updateSubrolesPrediction(state, chosenResumeId, currentStep)

            // With no errors but missing values for the branches above, the flow still just
            // changes step.
            errors.isEmpty() -> nextStepEffect(state, currentStep)
            else -> Observable.just(Effect.ValidationErrors(errors))
        }
    }

    /**
     * zip waits for both loads. A failure in either one becomes Loaded with Failure instead of an
     * error, and Loading is always emitted first.
     */
    private fun loadGapEffects(
        state: State,
        chosenSubrole: Subrole,
        grade: TelsaRioGrade,
        chosenResumeId: String
    ) = Single.zip(
        repository.loadGapData(grade, chosenSubrole.id),
        loadResume(chosenResumeId, state)
    ) { gapData, resume -> gapData to resume }
        .map { (gapData, resume) ->
            Effect.Loaded(
                resource = Resource.Success(
                    ResumeSelectionResult(gapData, resume)
                )
            ) as Effect
        }
        .onErrorReturn { Effect.Loaded(resource = Resource.Failure(it)) }
        .toObservable()
        .startWith(Effect.Loading)

    /**
     * Reuses the resume already in state when its id matches, which skips a fetch.
     */
    private fun loadResume(
        chosenResumeId: String,
        state: State
    ) = if ((state.resource as? Resource.Success<ResumeSelectionResult>)?.data?.resume?.id == chosenResumeId) {
        Single.fromCallable { state.currentResume() }
    } else {
        deps.getFullResumeInfo(chosenResumeId)
    }

    /**
     * The cast succeeds only because loadResume calls this after checking that the resource is
     * Success; on any other state it would throw.
     */
    private fun State.currentResume() = (this.resource as Resource.Success<ResumeSelectionResult>).data.resume

    private fun nextStepEffect(
        state: State,
        currentStep: TelsaRioStep
    ): Observable<Effect> {
        // isInChoiceSkillsStep is true when the step sits second to last, for example index 3 of 5
        // steps.
        return Observable.just(
            Effect.StepChanged(
                nextStep = currentStep,
                isInChoiceSkillsStep = stepIndex(currentStep, state) == (stepsOf(state).size - 2)
            )
        )
    }

    private fun updateSubrolesPrediction(
        state: State,
        chosenResumeId: String,
        currentStep: TelsaRioStep
    ): Observable<out Effect> {
        // A failed subrole load becomes an empty list, so the step still changes.
        return repository.loadSubroles(chosenResumeId)
            .onErrorReturnItem(emptyList())
            .flatMapObservable { subroles ->
                Observable.fromCallable {
                    // A previously saved subrole wins over the first predicted one. If there is
                    // neither, the value is null.
                    val chosenSubrole = repository.loadUserData(chosenResumeId).chosenSubrole ?: subroles.firstOrNull()
                    repository.saveUserData(chosenResumeId, state.userData.copy(chosenSubrole = chosenSubrole))
                    // A callable may not return null, so the subrole is wrapped
                    chosenSubrole.toOptional()
                }.flatMap { defaultSubrole ->
                    val subrolesEffect = Effect.SubrolesLoaded(defaultSubrole.orNull(), subroles)
                    val isInChoiceSkillsStep = stepIndex(currentStep, state) == (stepsOf(state).size - 2)
                    val changeStepEffect = Effect.StepChanged(
                        nextStep = currentStep,
                        isInChoiceSkillsStep = isInChoiceSkillsStep
                    )
                    // SubrolesLoaded is emitted before StepChanged.
                    Observable.fromArray<Effect>(subrolesEffect, changeStepEffect)
                }
            }
            .startWith(Effect.Loading)
    }
}
