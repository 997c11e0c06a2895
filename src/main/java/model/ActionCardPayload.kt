package model

import cards.ActionCardItem

/**
 * What a tapped card tells the list: the card.
 */
interface ActionCardPayload {
    val card: ActionCardItem
}
