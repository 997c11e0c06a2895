package cards

import model.ActionCardPayload

/**
 * The payload a card's cell hands to the click listener: the card it shows.
 */
data class ActionCardCellPayload(override val card: ActionCardItem) : ActionCardPayload
