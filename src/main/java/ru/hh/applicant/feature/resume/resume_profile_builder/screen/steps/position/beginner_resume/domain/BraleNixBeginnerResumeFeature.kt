/*
 * Results from the position suggestion dialog enter through the bootstrapper as PositionChosen
 * wishes, and taps and the go-on action come from the screen. The actor turns each wish into
 * exactly one effect, reading the wizard's state only when a position is chosen. The reducer keeps
 * the list so that at most one item is checked. The news publisher then reads the reduced state
 * and tells the screen which item to show or which alert or result to handle. The feature's own
 * state is just the list, which starts empty.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain

import app.position.search.PositionItem
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import mapping.toForbiddenPositions
import res.Integers
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import suggest.contract.SuggestDialogRouter
import toothpick.InjectConstructor

/**
 * The position step of a beginner's resume: the positions chosen in the suggestions gather in a
 * list, the last one chosen (or the one tapped) checked; a position the resume may not hold raises
 * the alert; going on hands the checked one on as the resume's title, or asks to choose one.
 */
class BraleNixBeginnerResumeFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    newsPublisher: NewsPublisherImpl,
    bootstrapper: BootstrapperImpl,
) : ActorReducerFeature<BraleNixBeginnerResumeFeature.Wish, BraleNixBeginnerResumeFeature.Effect, BraleNixBeginnerResumeFeature.State,
    BraleNixBeginnerResumeFeature.News>(
    initialState = State(emptyList()),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    /**
     * Items are only ever appended, each with id equal to the list size at that moment, so an
     * item's id equals its index.
     */
    data class State(val positions: List<PositionItem>)

    sealed interface Wish {
        data class PositionChosen(val result: PositionResult) : Wish
        data class PositionClicked(val id: Int) : Wish
        data object Save : Wish
    }

    sealed interface Effect {
        data class PositionAdded(val name: String) : Effect
        data class PositionChecked(val id: Int) : Effect
        data object PositionForbidden : Effect
        data class Saved(val title: String) : Effect
        data object NothingChecked : Effect
    }

    sealed interface News {
        data class PositionShown(val index: Int) : News
        data object ForbiddenAlertRequested : News
        data class TitleChosen(val title: String) : News
        data object ChoiceRequired : News
    }

    /**
     * Takes the wizard feature only to read its current conditions at the moment a position is
     * chosen.
     */
    @InjectConstructor
    class ActorImpl(private val wizard: ResumeProfileWizardFeature) : Actor<State, Wish, Effect> {
        /**
         * Every branch emits a single effect synchronously. Save uses the first checked item's
         * name, or NothingChecked when no item is checked, as with an empty list or after a tap on
         * an id not in the list.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.PositionChosen -> Observable.just(positionChosen(wish.result.title.trim()))
            is Wish.PositionClicked -> Observable.just(Effect.PositionChecked(wish.id))
            is Wish.Save -> Observable.just(state.positions.firstOrNull { it.checked }?.let { Effect.Saved(it.name) } ?: Effect.NothingChecked)
        }

        /**
         * The name arrives trimmed. Forbidden names are recomputed from the wizard's current
         * conditions on every choice, and the match ignores case, so "Driver" is refused when
         * "driver" is forbidden.
         */
        private fun positionChosen(name: String): Effect {
            val forbidden = wizard.state.resumeWithConditions.conditions.toForbiddenPositions().map { it.position }
            return if (forbidden.any { it.equals(name, ignoreCase = true) }) Effect.PositionForbidden else Effect.PositionAdded(name)
        }
    }

    @InjectConstructor
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PositionAdded -> {
                // A name already in the list, in any case, is not added again. Choosing "cook"
                // when "Cook" is present keeps the stored "Cook" and just checks it.
                val known = state.positions.firstOrNull { it.name.equals(effect.name, ignoreCase = true) }
                // A new item takes the size before the append as its id. With two items, the third
                // gets id 2, which is also its index.
                val positions = if (known == null) state.positions + PositionItem(state.positions.size, effect.name) else state.positions
                // For a new item, state.positions.size is exactly the id just given, so the new
                // item becomes the checked one.
                State(positions.checkOnly(known?.id ?: state.positions.size))
            }
            is Effect.PositionChecked -> State(state.positions.checkOnly(effect.id))
            is Effect.PositionForbidden,
            is Effect.Saved,
            is Effect.NothingChecked -> state
        }

        /**
         * Unchecks every other item, so at most one stays checked. An id missing from the list
         * leaves nothing checked.
         */
        private fun List<PositionItem>.checkOnly(id: Int): List<PositionItem> = map { it.copy(checked = it.id == id) }
    }

    @InjectConstructor
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * Runs on the reduced state. After PositionAdded the reducer has just checked an item in
         * the list, so PositionShown carries that item's index and not -1. A tap produces no news.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.PositionAdded -> News.PositionShown(state.positions.indexOfFirst { it.checked })
            is Effect.PositionChecked -> null
            is Effect.PositionForbidden -> News.ForbiddenAlertRequested
            is Effect.Saved -> News.TitleChosen(effect.title)
            is Effect.NothingChecked -> News.ChoiceRequired
        }
    }

    @InjectConstructor
    class BootstrapperImpl(private val router: SuggestDialogRouter) : Bootstrapper<Wish> {
        /**
         * Started with the feature. Each position result the router reports for this request code
         * becomes a PositionChosen wish.
         */
        override fun invoke(): Observable<Wish> =
            router.observePositionChange(Integers.positionSuggestRequestCode).map(Wish::PositionChosen)
    }
}
