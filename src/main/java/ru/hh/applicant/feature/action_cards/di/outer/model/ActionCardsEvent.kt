package ru.hh.applicant.feature.action_cards.di.outer.model

import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork

/**
 * One-off events the action cards list sends to the screen that hosts it.
 */
sealed class ActionCardsEvent

/**
 * A card's action finished or was closed: the host hides its progress.
 */
object HideProgressEvent : ActionCardsEvent()

/**
 * A card came into the list: the host learns which one.
 */
class ShowCardEvent(card: ActionCardNetwork) : ActionCardsEvent() {
    val cardId: String = card.id.orEmpty()
    val cardType: String = card.type.orEmpty()
    val title: String = card.title.orEmpty()
}

/**
 * A card's action failed; refreshRequest repeats it.
 */
class ErrorEvent(
    val title: String,
    val message: String,
    val refreshRequest: () -> Unit,
) : ActionCardsEvent()
