/*
 * Bridges ActionCardsFeature, an MVI feature, to the screen: feature state becomes a loading state
 * of cell models, and feature news becomes link opening or outgoing events. Input arrives as card
 * clicks through the ClickListenerModel handed to the cell converter and as refresh requests from
 * the wrapper, and both are sent to the feature as wishes. An error news item becomes an
 * ErrorEvent whose retry sends a card-error action for the failed URLs. The feature is disposed
 * when the view model is cleared and receives Detach when the view detaches.
 */
package ru.hh.applicant.feature.action_cards.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import app.applicant2.ActionCardsDeps
import io.reactivex.Observable
import cells.CellModel
import ru.hh.applicant.feature.action_cards.domain.mvi.ActionCardsFeature
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardsListCellConverter
import ru.hh.applicant.feature.action_cards.presentation.converter.ApiRequestErrorConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.HideProgressEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ErrorEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ShowCardEvent
import model.ActionCardAction
import model.ActionCardPayload

@InjectConstructor
class ActionCardsListViewModel(
    override val schedulers: SchedulersProvider,
    private val deps: ActionCardsDeps,
    private val feature: ActionCardsFeature,
    private val actionCardCellConverter: ActionCardsListCellConverter,
    private val apiRequestErrorConverter: ApiRequestErrorConverter
) : MviViewModel<ActionCardsEvent, LoadingUiState<List<CellModel>>, ActionCardsFeature.State, ActionCardsFeature.News>() {

    /**
     * Both streams are created once at construction and returned by the overridden getters, so
     * every subscriber gets the same Observable instances.
     */
    private val stateObservable: Observable<ActionCardsFeature.State> = feature.wrap()
    private val newsObservable: Observable<ActionCardsFeature.News> = feature.newsObservable()

    /**
     * Built once, so every state conversion hands the cells the same listener bound to
     * onCardClicked.
     */
    private val clickListenerModel = ClickListenerModel(::onCardClicked)

    override val uiStateConverter: (ActionCardsFeature.State) -> LoadingUiState<List<CellModel>> = { state ->
        actionCardCellConverter.createCellItems(state, clickListenerModel)
    }

    /**
     * The retry button text becomes the title and the error text the message; retry resends the
     * failed URLs with the news source as card id, so it targets the card that failed.
     */
    private fun createHideProgressNewsWithErrorEvent(news: ActionCardsFeature.News.Error): ErrorEvent {
        val errorMessage = apiRequestErrorConverter.convert(news.details)
        return ErrorEvent(
            title = errorMessage.retryBtnText,
            message = errorMessage.text,
            refreshRequest = {
                feature.accept(
                    ActionCardsFeature.Wish.CardAction(
                        ActionCardAction.Error(
                            vacanciesIds = news.details.failedUrls,
                            cardId = news.source
                        )
                    )
                )
            }
        )
    }

    /**
     * The when is used as a value and so must cover every action type: error cards go out as a
     * card action keyed by the card's extra id, and success cards pass the whole payload.
     */
    private fun onCardClicked(payload: ActionCardPayload) {
        feature.accept(
            when (val action = payload.card.action) {
                is ActionCardAction.Error -> ActionCardsFeature.Wish.CardAction(action, payload.card.extra.id)
                is ActionCardAction.Success -> ActionCardsFeature.Wish.CardPayload(payload)
            }
        )
    }

    fun onRefreshRequested() {
        feature.accept(ActionCardsFeature.Wish.Refresh)
    }

    override fun processNews(news: ActionCardsFeature.News) {
        when (news) {
            is ActionCardsFeature.News.OpenLink -> {
                // Links containing this path also send the feature a trigger for the default
                // rating screen before the link is opened.
                if (news.link.url.contains("/history/rating2023")) {
                    feature.accept(ActionCardsFeature.Wish.UpdateTriggered(UpdateTrigger.Screen.Rating.Default))
                }
                // The link mode is passed as the name of the link type.
                deps.openLink(
                    linkUrl = news.link.url,
                    linkMode = news.link.type.name
                )
            }
            is ActionCardsFeature.News.ShowCard -> publishEvent(ShowCardEvent(news.card))
            is ActionCardsFeature.News.Close -> publishEvent(HideProgressEvent)
            is ActionCardsFeature.News.Error -> {
                // Receivers get HideProgressEvent before the error event.
                publishEvent(HideProgressEvent)
                publishEvent(createHideProgressNewsWithErrorEvent(news))
            }
        }
    }

    override val featureNewsObservable: Observable<ActionCardsFeature.News> get() = newsObservable

    override val featureStateObservable: Observable<ActionCardsFeature.State> get() = stateObservable

    override fun onCleared() {
        // The feature lives across detach and attach and is disposed only here, when the view
        // model is cleared.
        feature.dispose()
        super.onCleared()
    }

    override fun onDetach() {
        super.onDetach()
        // Detach is sent to the feature only after the superclass's own detach has run.
        feature.accept(ActionCardsFeature.Wish.Detach)
    }

    private companion object
}
