/*
 * Applies suggestion choices to one education entry. Each wish sets one pair of fields, a name and
 * its id, on a copy of the current entry. The reducer then stores that copy, and the news
 * publisher repeats it as news. The params supply the initial entry, and the bootstrapper is
 * handed to the base feature with the other parts.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.domain

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.presentation.model.EducationEditParams
import toothpick.InjectConstructor

/**
 * One education being edited: the university (the item's name), the faculty (its organization) and
 * the speciality (its result) chosen in the suggestions, each with its id. Every change is told as
 * news with the edited item.
 */
class EducationEditFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    newsPublisher: NewsPublisherImpl,
    bootstrapper: EducationEditBootstrapper,
    params: EducationEditParams,
) : ActorReducerFeature<EducationEditFeature.Wish, EducationEditFeature.Effect, EducationEditFeature.State, EducationEditFeature.News>(
    initialState = State(education = params.education),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    /**
     * The state is only the entry, replaced as a whole on each change.
     */
    data class State(
        val education: PrimaryEducationItem,
    )

    /**
     * One wish per suggestion kind, each carrying the chosen id and display name.
     */
    sealed interface Wish {
        data class University(val id: String, val name: String) : Wish
        data class Faculty(val id: String, val name: String) : Wish
        data class Speciality(val id: String, val name: String) : Wish
    }

    sealed interface Effect {
        data class EducationChanged(val education: PrimaryEducationItem) : Effect
    }

    sealed interface News {
        data class EducationChanged(val education: PrimaryEducationItem) : News
    }

    @InjectConstructor
    class ActorImpl : Actor<State, Wish, Effect> {

        /**
         * Builds the new entry at once from the state seen at the wish and emits exactly one
         * effect. So each wish, even one repeating the current choice, yields one state change and
         * one news item.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // Only the pair named by the wish changes. For example, Faculty("7", "Physics") sets
            // organization to Physics and organizationId to 7, leaving name, result and their ids
            // as they were.
            val education = when (wish) {
                is Wish.University -> state.education.copy(name = wish.name, nameId = wish.id)
                is Wish.Faculty -> state.education.copy(organization = wish.name, organizationId = wish.id)
                is Wish.Speciality -> state.education.copy(result = wish.name, resultId = wish.id)
            }
            return Observable.just(Effect.EducationChanged(education))
        }
    }

    @InjectConstructor
    class ReducerImpl : Reducer<State, Effect> {

        /**
         * Takes the effect's entry whole. With a single effect type, the when needs no else
         * branch.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.EducationChanged -> state.copy(education = effect.education)
        }
    }

    @InjectConstructor
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {

        /**
         * Listeners get the full edited entry every time, not only the changed pair.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News = when (effect) {
            is Effect.EducationChanged -> News.EducationChanged(effect.education)
        }
    }
}
