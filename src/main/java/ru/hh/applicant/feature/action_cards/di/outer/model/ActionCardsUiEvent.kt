package ru.hh.applicant.feature.action_cards.di.outer.model

/**
 * What the host screen tells the action cards list.
 */
sealed class ActionCardsUiEvent {

    /**
     * The user asked for the cards to reload.
     */
    object Refresh : ActionCardsUiEvent()

    /**
     * The cards came into view.
     */
    class CardsShown : ActionCardsUiEvent()
}
