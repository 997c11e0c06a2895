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
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Lazy

/**
 * The resume wizard: the resume as its steps edit it, and the step it stands on. A step saved
 * takes the wizard to the next one, and after the last the resume is published on the server and
 * the app told how it came to be (the builder's [ResumeProfileBuilderParams]): then the wizard is
 * finished; a publication that fails leaves it on its last step. A dismissed editing closes it.
 */
class ResumeProfileWizardFeature(
    params: ResumeProfileWizardParams,
    builderParams: Lazy<ResumeProfileBuilderParams>,
    api: Lazy<ResumeNetworkApi>,
    deps: Lazy<ResumeProfileBuilderDeps>,
    schedulers: Lazy<SchedulersProvider>,
) : ActorReducerFeature<ResumeProfileWizardFeature.Wish, ResumeProfileWizardFeature.Effect, ResumeProfileWizardFeature.State, ResumeProfileWizardFeature.News>(
    initialState = State(
        resumeWithConditions = params.resumeWithConditions,
        steps = params.steps,
        currentStepId = params.steps.firstOrNull()?.id.orEmpty(),
    ),
    actor = ActorImpl(builderParams, api, deps, schedulers),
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

    private class ActorImpl(
        private val builderParams: Lazy<ResumeProfileBuilderParams>,
        private val api: Lazy<ResumeNetworkApi>,
        private val deps: Lazy<ResumeProfileBuilderDeps>,
        private val schedulers: Lazy<SchedulersProvider>,
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.ResumeUpdated -> Observable.just(Effect.ResumeChanged(wish.resume))
            is Wish.Saving -> when {
                !wish.isSaved -> Observable.empty()
                else -> state.nextStep()?.let { Observable.just(Effect.StepChanged(it)) } ?: publish(state.resumeWithConditions.resume)
            }
            is Wish.Dismiss -> Observable.just(Effect.Dismissed)
            is Wish.SetSaveStepCallback -> Observable.just(Effect.SaveStepCallbackChanged(wish.callback))
        }

        private fun publish(resume: FullResumeInfo): Observable<Effect> =
            api.get().publishResume(resume.id)
                .subscribeOn(schedulers.get().backgroundScheduler())
                .observeOn(schedulers.get().mainScheduler())
                .doOnComplete { deps.get().onResumePublished(builderParams.get().toPublicationEvent(resume)) }
                .andThen(Observable.just<Effect>(Effect.Finished))
                .onErrorResumeNext(Observable.empty())

        /** A correction is published as one, a completion with where it began, a new or copied resume as completed. */
        private fun ResumeProfileBuilderParams.toPublicationEvent(resume: FullResumeInfo): ResumePublicationEvent = when (this) {
            is ResumeProfileBuilderParams.Correct -> ResumePublicationEvent.AfterFlexCorrection(resume)
            is ResumeProfileBuilderParams.Complete -> ResumePublicationEvent.AfterFlexCompletion(resume, source)
            is ResumeProfileBuilderParams.Create,
            is ResumeProfileBuilderParams.Duplicate -> ResumePublicationEvent.AfterCompletion(resume)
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
