/*
 * An MVICore feature for one merge wizard step. SetResumes loads the resumes and turns each one
 * into an item holding its title and its values for the step. Select records the chosen resume id.
 * Next publishes WizardStepNews and leaves the state as it is. Each wish becomes exactly one
 * effect, the reducer applies it, and only the Left effect leads to news.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.resume.merge_wizard.data.model.ResumeForMergeNetwork
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature.Companion.stepValues
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import wizardstep.WizardStepNews

/**
 * One step of the merge wizard: what each resume holds for the step's data, the resume whose data
 * the applicant keeps, and the applicant's move out of the step, published as [WizardStepNews].
 */
class MergeResumesWizardStepFeature(
    step: MergeResumesWizardStep,
) : ActorReducerFeature<MergeResumesWizardStepFeature.Wish, MergeResumesWizardStepFeature.Effect,
    MergeResumesWizardStepFeature.State, WizardStepNews>(
    initialState = State(step),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * step is fixed when the feature is created; resumes and items always change together, and
     * selectedResumeId starts as null.
     */
    data class State(
        val step: MergeResumesWizardStep,
        val resumes: List<ResumeForMergeNetwork> = emptyList(),
        val items: List<Item> = emptyList(),
        val selectedResumeId: String? = null,
    ) {
        /**
         * Worked out on each read: the loaded resume whose id equals selectedResumeId. It is null
         * when nothing is selected, or when SetResumes has since replaced the list with one that
         * lacks that id.
         */
        val selectedResume: ResumeForMergeNetwork?
            get() = resumes.firstOrNull { it.id == selectedResumeId }
    }

    /** A resume and its values for the step. */
    data class Item(val resumeId: String, val title: String, val values: List<String>)

    sealed class Wish {
        data class SetResumes(val resumes: List<ResumeForMergeNetwork>) : Wish()
        /**
         * The id is not checked against the loaded resumes; an unknown id is stored anyway and
         * gives a null selectedResume.
         */
        data class Select(val resumeId: String) : Wish()
        object Next : Wish()
    }

    sealed class Effect {
        data class ResumesChanged(val resumes: List<ResumeForMergeNetwork>, val items: List<Item>) : Effect()
        data class Selected(val resumeId: String) : Effect()
        /**
         * Carries the direction of the move; the actor here only ever creates it with
         * WizardStepState.Next.
         */
        data class Left(val state: WizardStepState) : Effect()
    }

    /**
     * Answers synchronously with a single effect through Observable.just. A resume with a null id
     * or title gets empty strings, and its values come from stepValues for the state's step.
     */
    private class ActorImpl : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = Observable.just(
            when (wish) {
                is Wish.SetResumes -> Effect.ResumesChanged(wish.resumes, wish.resumes.map { resume ->
                    Item(resume.id.orEmpty(), resume.title.orEmpty(), state.step.stepValues(resume))
                })
                is Wish.Select -> Effect.Selected(wish.resumeId)
                is Wish.Next -> Effect.Left(WizardStepState.Next)
            }
        )
    }

    /**
     * Left changes no state and exists only for the news publisher. ResumesChanged keeps the
     * current selection even when that resume is no longer in the list.
     */
    private class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ResumesChanged -> state.copy(resumes = effect.resumes, items = effect.items)
            is Effect.Selected -> state.copy(selectedResumeId = effect.resumeId)
            is Effect.Left -> state
        }
    }

    /**
     * Only the Left effect publishes news, as WizardStepNews with its target; SetResumes and
     * Select publish nothing.
     */
    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, WizardStepNews> {
        override fun invoke(wish: Wish, effect: Effect, state: State): WizardStepNews? =
            (effect as? Effect.Left)?.let { WizardStepNews(it.state) }
    }
}
