/*
 * Runs the action cards as an MVICore feature. The bootstrapper sends a Refresh at start and an
 * UpdateTriggered for each trigger. The actor turns each wish into a stream of effects, the
 * reducer folds those effects into the state, and the news publisher turns some of them into
 * one-off news for the screen. The actor also reads the current state, both to find a tapped card
 * and to tell newly loaded cards from the ones already on screen.
 */
package ru.hh.applicant.feature.action_cards.domain.mvi

import cards.ActionCardContent
import cards.ActionCardItem
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import model.ActionCardAction
import model.ActionCardPayload
import ru.hh.applicant.core.common.model.error.ApiRequestCompositeException
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.repository.PingbackRepository
import io.reactivex.Single
import ru.hh.applicant.feature.action_cards.data.source.ActionCardsApi
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSourceList
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardsSorter
import ru.hh.applicant.feature.action_cards.domain.model.ActionCardIcon
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTriggerProducerList
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The action cards list: loads the server's cards and the app's own (the mini cards; the server's
 * card of a type wins) in the sorter's order when it starts, on Refresh and on each update trigger;
 * a tapped server card is pinged back (the server then drops it) and its link opened; a failed
 * pingback is reported with the card, to be sent again. A tapped card of the app's own opens its
 * link and stays until its source no longer gives it.
 */
@InjectConstructor
class ActionCardsFeature internal constructor(
    api: ActionCardsApi,
    sorter: ActionCardsSorter,
    pingbackRepository: PingbackRepository,
    updateTriggers: UpdateTriggerProducerList,
    schedulers: SchedulersProvider,
    miniCards: MiniCardDataSourceList,
) : ActorReducerFeature<ActionCardsFeature.Wish, ActionCardsFeature.Effect, ActionCardsFeature.State, ActionCardsFeature.News>(
    initialState = State.Initial,
    bootstrapper = {
        Observable.merge<Wish>(
            Observable.just(Wish.Refresh),
            updateTriggers.observeUpdateTriggers().map { Wish.UpdateTriggered(it) },
        )
    },
    actor = ActorImpl(api, sorter, pingbackRepository, schedulers, miniCards),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // Loaded always holds at least one card: every reducer path that would leave the list empty
    // goes to Empty instead.
    sealed class State {
        object Initial : State()
        object Loading : State()
        data class Loaded(val content: Content) : State()
        object Empty : State()
    }

    // Items in the sorter's order, each wrapping its network card as extra.
    data class Content(val items: List<ActionCardItem>)

    // Refresh and UpdateTriggered both reload; Detach reports the cards on screen as shown;
    // CardPayload acts on the card it carries.
    sealed class Wish {
        object Refresh : Wish()
        object Detach : Wish()
        data class UpdateTriggered(val trigger: UpdateTrigger) : Wish()
        data class CardPayload(val payload: ActionCardPayload) : Wish()
        /**
         * A null cardId marks the app's own card, opened without a pingback; otherwise the card is
         * looked up in the current state.
         */
        data class CardAction(val action: ActionCardAction, val cardId: String? = null) : Wish()
    }

    sealed class Effect {
        object LoadingStarted : Effect()
        data class CardsLoaded(val items: List<ActionCardItem>) : Effect()
        /**
         * Sent once per loaded card whose key was not on screen before the load.
         */
        data class CardCameIn(val card: ActionCardNetwork) : Effect()
        object LoadingFailed : Effect()
        /**
         * A null link, from an Error action, gives Close instead of OpenLink.
         */
        data class CardDone(val cardId: String, val link: ActionCardAction.Success?) : Effect()
        data class LocalCardOpened(val link: ActionCardAction.Success) : Effect()
        data class CardFailed(val cardId: String, val details: ApiRequestCompositeException) : Effect()
        object CardsSeen : Effect()
    }

    sealed class News {
        data class OpenLink(val link: ActionCardAction.Success) : News()
        data class ShowCard(val card: ActionCardNetwork) : News()
        object Close : News()
        /**
         * source carries the id of the card whose pingback failed.
         */
        data class Error(val details: ApiRequestCompositeException, val source: String) : News()
    }

    private class ActorImpl(
        private val api: ActionCardsApi,
        private val sorter: ActionCardsSorter,
        private val pingbackRepository: PingbackRepository,
        private val schedulers: SchedulersProvider,
        private val miniCards: MiniCardDataSourceList,
    ) : Actor<State, Wish, Effect> {

        /**
         * Refresh and every trigger take the same load path; which trigger caused the load is not
         * used here.
         */
        override fun invoke(state: State, action: Wish): Observable<out Effect> = when (action) {
            is Wish.Refresh, is Wish.UpdateTriggered -> load(state)
            is Wish.Detach -> Observable.fromCallable {
                // Runs when the returned stream is subscribed, with the cards of the state the
                // wish came with; outside Loaded that list is empty.
                pingbackRepository.markShown(state.items().map { it.extra })
                Effect.CardsSeen
            }
            is Wish.CardPayload -> actOn(action.payload.card)
            is Wish.CardAction -> when (val cardAction = action.action) {
                is ActionCardAction.Error -> pingback(cardAction.cardId, null)
                is ActionCardAction.Success -> if (action.cardId == null) {
                    Observable.just(Effect.LocalCardOpened(cardAction))
                } else {
                    // The link opened is the stored card's own action, not the one in the wish; a
                    // card no longer in the state, for example one removed by an earlier CardDone,
                    // yields no effect.
                    state.items().find { it.extra.id == action.cardId }
                        ?.let(::actOn)
                        ?: Observable.empty()
                }
            }
        }

        /**
         * Emits LoadingStarted, then CardsLoaded, then one CardCameIn per new card; if either
         * source or the mapping fails, LoadingFailed follows LoadingStarted instead. For example,
         * with card a on screen and cards a and b loaded, it emits LoadingStarted, CardsLoaded([a,
         * b]), CardCameIn(b).
         */
        private fun load(state: State): Observable<Effect> {
            // Taken from the state the wish came with; from Loading or Empty the set is empty, so
            // every loaded card counts as new.
            val shown = state.items().map { it.extra.key() }.toSet()
            // Local cards come first and toMap keeps the last value per key, so a server card of
            // the same ActionCardId replaces the app's one; of two server cards of one type the
            // later wins, and cards whose type matches no label are dropped.
            return Single.zip(api.getActionCards(), miniCards.getCards()) { network, local ->
                val byId = (local + network.items).mapNotNull { card -> card.cardId()?.let { it to card } }.toMap()
                // Cards whose ActionCardId has no entry in ICONS are dropped here.
                sorter.sortCards(byId).cards.mapNotNull { it.toItem() }
            }
                .toObservable()
                .flatMap { items ->
                    val cameIn = items.filter { it.extra.key() !in shown }.map { Effect.CardCameIn(it.extra) }
                    // CardsLoaded comes first so the new list is in the state before any ShowCard
                    // news goes out.
                    Observable.fromIterable(listOf<Effect>(Effect.CardsLoaded(items)) + cameIn)
                }
                .onErrorReturnItem(Effect.LoadingFailed)
                .startWith(Effect.LoadingStarted)
                .subscribeOn(schedulers.io())
        }

        /**
         * A Success with no server id opens at once; one with an id is pinged back before its link
         * opens; an Error pings back the card it names with no link, ending in Close.
         */
        private fun actOn(item: ActionCardItem): Observable<Effect> = when (val cardAction = item.action) {
            is ActionCardAction.Success -> if (item.extra.id == null) {
                Observable.just(Effect.LocalCardOpened(cardAction))
            } else {
                pingback(item.extra.id, cardAction)
            }
            is ActionCardAction.Error -> pingback(cardAction.cardId, null)
        }

        private fun pingback(cardId: String, link: ActionCardAction.Success?): Observable<Effect> {
            // Read when pingback is called, before the request, so the failure effect can carry
            // it.
            val url = pingbackRepository.pingbackUrl(cardId)
            return pingbackRepository.sendPingback(cardId)
                .andThen(Observable.just<Effect>(Effect.CardDone(cardId, link)))
                .onErrorReturnItem(Effect.CardFailed(cardId, ApiRequestCompositeException(listOf(url), listOf(url))))
                .subscribeOn(schedulers.io())
        }

        /**
         * The app's own cards have no server id: their type tells them apart.
         */
        private fun ActionCardNetwork.key(): String? = id ?: type

        /**
         * A null type, or one matching no ActionCardId label, gives null.
         */
        private fun ActionCardNetwork.cardId(): ActionCardId? = ActionCardId.entries.find { it.label == type }

        /**
         * A card whose type has no picture here is left out.
         */
        private fun ActionCardNetwork.toItem(): ActionCardItem? {
            // A missing title becomes empty text and a missing url an empty link, which the news
            // publisher turns into Close.
            val icon = cardId()?.let(ICONS::get) ?: return null
            return ActionCardItem(
                extra = this,
                content = ActionCardContent.IconTitle(icon, title.orEmpty()),
                action = ActionCardAction.Success(url.orEmpty()),
            )
        }
    }

    private class ReducerImpl : Reducer<State, Effect> {
        /**
         * CardDone removes every item with that id, so Loaded [a, b] becomes Loaded [b] on
         * CardDone(a) and Empty on a later CardDone(b); a failed load empties only a state that
         * has no cards.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // A reload keeps the cards on screen until the new ones come.
            is Effect.LoadingStarted -> if (state is State.Loaded) state else State.Loading
            is Effect.CardsLoaded -> if (effect.items.isEmpty()) State.Empty else State.Loaded(Content(effect.items))
            is Effect.LoadingFailed -> if (state is State.Loaded) state else State.Empty
            is Effect.CardDone -> state.items().filter { it.extra.id != effect.cardId }
                .let { items -> if (items.isEmpty()) State.Empty else State.Loaded(Content(items)) }
            is Effect.CardCameIn, is Effect.CardFailed, is Effect.CardsSeen, is Effect.LocalCardOpened -> state
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * A blank url, including the empty one toItem makes from a missing url, gives Close rather
         * than OpenLink.
         */
        override fun invoke(action: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.CardCameIn -> News.ShowCard(effect.card)
            is Effect.CardDone -> effect.link?.takeIf { it.url.isNotBlank() }?.let { News.OpenLink(it) } ?: News.Close
            is Effect.CardFailed -> News.Error(effect.details, effect.cardId)
            is Effect.LocalCardOpened -> effect.link.takeIf { it.url.isNotBlank() }?.let { News.OpenLink(it) } ?: News.Close
            else -> null
        }
    }

    private companion object {

        fun State.items(): List<ActionCardItem> = (this as? State.Loaded)?.content?.items.orEmpty()

        /**
         * Several ids share an icon, such as JOB_TINDER and JOB_TINDER_LAST; an ActionCardId left
         * out of this map never becomes a card.
         */
        val ICONS = mapOf(
            ActionCardId.ARTICLES_AND_ADVICES to ActionCardIcon.ARTICLES_AND_ADVICES,
            ActionCardId.VACANCIES_NEARBY to ActionCardIcon.VACANCIES_NEARBY,
            ActionCardId.RESUME_BLOCKED to ActionCardIcon.RESUME_BLOCKED,
            ActionCardId.RESUME_FIRST_CREATE to ActionCardIcon.RESUME_FIRST_CREATE,
            ActionCardId.RESUME_COMPLETION to ActionCardIcon.RESUME_UP_GREY,
            ActionCardId.RESUME_UP to ActionCardIcon.RESUME_UP_GREEN,
            ActionCardId.RESPONSE_FIRST to ActionCardIcon.RESPONSE_FIRST,
            ActionCardId.RESPONSE_COUNTER to ActionCardIcon.BUBBLE_ROUND_DOUBLE,
            ActionCardId.JOB_TINDER to ActionCardIcon.JOB_TINDER,
            ActionCardId.JOB_TINDER_LAST to ActionCardIcon.JOB_TINDER,
            ActionCardId.AUTOSEARCH_EMPTY to ActionCardIcon.AUTOSEARCH_EMPTY,
            ActionCardId.AUTOSEARCH_COUNTER to ActionCardIcon.AUTOSEARCH_EMPTY,
            ActionCardId.LAST_SEARCH to ActionCardIcon.LAST_SEARCH,
            ActionCardId.PART_TIME to ActionCardIcon.PART_TIME,
            ActionCardId.EMPLOYERS_RATING to ActionCardIcon.EMPLOYERS_RATING,
            ActionCardId.EVALUATION_LIST to ActionCardIcon.EVALUATION_LIST,
            ActionCardId.KAK_DELA_POLL to ActionCardIcon.BUBBLE_ROUND_DOUBLE,
            ActionCardId.SETKA_PROMOTION to ActionCardIcon.SETKA_PROMOTION,
            ActionCardId.KNOWLEDGE_DAY to ActionCardIcon.KNOWLEDGE_DAY,
            ActionCardId.BLACK_FRIDAY to ActionCardIcon.BLACK_FRIDAY,
            ActionCardId.NEW_YEAR_2025 to ActionCardIcon.NEW_YEAR,
            ActionCardId.SOBESEDING to ActionCardIcon.SOBESEDING,
            ActionCardId.MARKETPLACE to ActionCardIcon.MARKETPLACE,
            ActionCardId.CAREER_SKILLS_GROWTH to ActionCardIcon.CAREER_SKILLS_GROWTH,
        )
    }
}
