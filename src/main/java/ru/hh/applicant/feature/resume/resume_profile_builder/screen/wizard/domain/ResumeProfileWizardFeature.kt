package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import toothpick.InjectConstructor

/**
 * The resume wizard: the resume as its steps edit it, and the step it stands on. A step saved
 * takes the wizard to the next one, and after the last it is finished; a dismissed editing closes
 * it.
 */
@InjectConstructor
class ResumeProfileWizardFeature(
    params: ResumeProfileWizardParams,
) : ActorReducerFeature<ResumeProfileWizardFeature.Wish, ResumeProfileWizardFeature.Effect, ResumeProfileWizardFeature.State, ResumeProfileWizardFeature.News>(
    initialState = State(
        resumeWithConditions = params.resumeWithConditions,
        steps = params.steps,
        currentStepId = params.steps.firstOrNull()?.id.orEmpty(),
    ),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /** [saveStepCallback] saves the current step when the applicant goes on, if that step saves anything. */
    data class State(
        val resumeWithConditions: ResumeWithConditions,
        val steps: List<ResumeCompletionStep>,
        val currentStepId: String,
        val saveStepCallback: (() -> Unit)? = null,
    )

    sealed interface Wish {
        data class ResumeUpdated(val resume: FullResumeInfo) : Wish

        /** The current step's save ended, [isSaved] when it went through. */
        data class Saving(val isSaved: Boolean) : Wish

        data object Dismiss : Wish

        /** The step now shown saves itself through [callback] when the applicant goes on. */
        data class SetSaveStepCallback(val callback: (() -> Unit)?) : Wish
    }

    sealed interface Effect {
        data class ResumeChanged(val resume: FullResumeInfo) : Effect
        data class StepChanged(val step: ResumeCompletionStep) : Effect
        data object Finished : Effect
        data object Dismissed : Effect
        data class SaveStepCallbackChanged(val callback: (() -> Unit)?) : Effect
    }

    sealed interface News {
        data class OpenStep(val step: ResumeCompletionStep) : News
        data object Finished : News
        data object Closed : News
    }

    private class ActorImpl : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.ResumeUpdated -> Observable.just(Effect.ResumeChanged(wish.resume))
            is Wish.Saving -> when {
                !wish.isSaved -> Observable.empty()
                else -> Observable.just(state.nextStep()?.let(Effect::StepChanged) ?: Effect.Finished)
            }
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
            is Wish.SetSaveStepCallback -> Observable.just(Effect.SaveStepCallbackChanged(wish.callback))
        }

        /** The step after the current one, or null when the current one is the last. */
        private fun State.nextStep(): ResumeCompletionStep? =
            steps.getOrNull(steps.indexOfFirst { it.id == currentStepId } + 1)
    }

    private class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ResumeChanged -> state.copy(resumeWithConditions = state.resumeWithConditions.copy(resume = effect.resume))
            is Effect.StepChanged -> state.copy(currentStepId = effect.step.id, saveStepCallback = null)
            is Effect.SaveStepCallbackChanged -> state.copy(saveStepCallback = effect.callback)
            is Effect.Finished,
            is Effect.Dismissed -> state
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.ResumeChanged,
            is Effect.SaveStepCallbackChanged -> null
            is Effect.StepChanged -> News.OpenStep(effect.step)
            is Effect.Finished -> News.Finished
            is Effect.Dismissed -> News.Closed
        }
    }
}
